/*
 * Loads a child's location history and turns each load result into view-model state. Construction
 * starts two coroutines in the given scope: a loader that is handed the action channel, and a
 * collector that passes every value of the private history flow to the state updater. handleAction
 * maps results into a LoadState, writes the history flow and forwards errors and screen-open
 * signals to the main action channel. Instances come only from the nested factory, because the
 * constructor is private.
 */
package app.viewmodel.child

import app.data.model.CompositeDataLayer
import app.data.model.LoadState
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.recipe.LocationHistory
import app.savedstate.delegates.SavedStateMap
import app.transform.EmptyType as EmptyTypeI
import app.util.logError
import app.util.toErrorMessage
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.data.model.LoadState.LoadFailed
import app.data.model.LoadState.Loaded
import app.data.model.LoadState.Loading
import app.data.model.Result.Failure
import app.data.model.Result.Success
import app.navigation.MainAction.ScreenOpened
import app.viewmodel.child.LocationHistoryAction.LocationHistoryLoading
import app.viewmodel.child.LocationHistoryAction.LocationHistoryRetrieved

class LocationHistoryActor private constructor(
    internal val childIdentifier: ChildIdentifier,
    private val mainActionChannel: SendChannel<MainAction>,
    internal val dataLayer: CompositeDataLayer,
    private val locationHistoryAdapterItemTransformer: EmptyTypeI,
    scope: CoroutineScope,
    actionChannel: SendChannel<LocationHistoryAction>,
    tickerState: MutableStateFlow<TickerState<LocationHistoryState>>,
    defaultState: LocationHistoryState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<LocationHistoryAction, LocationHistoryState>(
    scope,
    actionChannel,
    tickerState,
    defaultState,
    savedStateMap,
    featureFlagManager
) {

    /**
     * Latest load state of the history. It starts as Loading with no data, so a failure before any
     * success gives LoadFailed(null, throwable).
     */
    private val historyState = MutableStateFlow<LoadState<List<LocationHistory>>>(Loading(null))

    init {
        // The loader runs in its own coroutine so that init returns at once, and it is given
        // actionChannel.
        scope.launch { locationHistoryLoaderCoroutine(this@LocationHistoryActor, actionChannel) }
        // Each value of historyState, passed through LocationHistoryFlow, goes to the state
        // updater. launchIn ties this collection to scope, so it ends when the scope is cancelled.
        LocationHistoryFlow(historyState)
            .onEach { locationHistoryStateUpdaterCoroutine(this@LocationHistoryActor, it) }
            .launchIn(scope)
    }

    override fun handleAction(action: LocationHistoryAction) {
        when (action) {
            is LocationHistoryRetrieved -> {
                val result: Result<List<LocationHistory>> = action.result
                val newState: LoadState<List<LocationHistory>> = when (result) {
                    is Success -> Loaded(result.value)
                    is Failure -> {
                        val throwable: Throwable = result.throwable
                        throwable.logError()
                        // handleAction does not suspend, so the error message is sent from a new
                        // coroutine in scope.
                        scope.launch {
                            mainActionChannel.send(MainAction.ShowErrorMessage(throwable.toErrorMessage()))
                        }
                        // Keeps the previously loaded list, if there is one, next to the error, so
                        // a failed reload after a success still holds the old data.
                        LoadFailed(historyState.value.value, throwable)
                    }
                }
                // This write is what the collector started in init picks up.
                historyState.value = newState
            }
            // A loading action only tells the main channel that the screen opened and leaves the
            // history state unchanged.
            LocationHistoryLoading -> scope.launch {
                mainActionChannel.send(ScreenOpened)
            }
        }
    }

    /**
     * Holds the per-child dependencies; createActor adds the scope, channel, ticker state, default
     * state and saved state.
     */
    class LocationHistoryActorFactory(
        private val childIdentifier: ChildIdentifier,
        private val mainActionChannel: SendChannel<MainAction>,
        private val dataLayer: CompositeDataLayer,
        private val locationHistoryAdapterItemTransformer: EmptyTypeI,
        private val featureFlagManager: FeatureFlagStore

    ) : ActorFactory<LocationHistoryAction, LocationHistoryState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<LocationHistoryAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<LocationHistoryState>>,
            defaultState: LocationHistoryState,
            savedStateMap: SavedStateMap
        ): LocationHistoryActor = LocationHistoryActor(
            childIdentifier,
            mainActionChannel,
            dataLayer,
            locationHistoryAdapterItemTransformer,
            scope,
            actionChannel,
            mutableTickerStateFlow,
            defaultState,
            savedStateMap,
            featureFlagManager
        )
    }

    companion object {
        const val VERSION: Int = 0
    }

    /**
     * Groups three of the factory's dependencies, leaving out the child identifier and the main
     * action channel.
     */
    class LocationHistoryActorDependencies(
        val featureFlagManager: FeatureFlagStore,
        val dataLayer: CompositeDataLayer,
        val locationHistoryAdapterItemTransformer: EmptyTypeI
    )
}
