/*
 * Drives the allowed-apps screen for one child by turning the parent applock state into screen
 * state and routing screen actions. On creation it starts a repeating ticker that queues a load
 * job. It also starts a pipeline that combines the parent state with refresh requests, maps it
 * through AllowedAppsStateMapper and hands the result to AllowedAppsActor. handleAction reacts to
 * each ScreenAction according to the parent state's current value. AllowedAppsActorFactory builds
 * instances from stored dependencies plus per-screen arguments.
 */
package app.viewmodel.child

import app.ticker.TickerFlowFactory
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.transform.ClockHolder
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AllowedAppsViewModelActor(
    internal val mainActionChannel: SendChannel<MainAction>,
    internal val parentActionChannel: SendChannel<ApplockAppAction>,
    private val parentStateFlow: StateFlow<ApplockState>,
    internal val childIdentifier: ChildIdentifier,
    internal val allowedAppsAdapterItemTransformer: ClockHolder,
    private val tickerFlowFactory: TickerFlowFactory,
    scope: CoroutineScope,
    actionChannel: SendChannel<ScreenAction>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<AllowedAppsState>>,
    defaultState: AllowedAppsState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<ScreenAction, AllowedAppsState>(
    scope,
    actionChannel,
    mutableTickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {

    // Keeps the last refresh request so the combined state is rebuilt as soon as the parent state arrives.
    private val refreshRequests = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        // combine waits until both sources have emitted, and the replay slot holds this seed until
        // the pipeline below subscribes, so the first parent state is mapped without any
        // Refreshing action.
        refreshRequests.tryEmit(Unit)
        // Each tick runs AllowedAppsLoadJob against this actor's own action channel, and
        // collection ends when scope is cancelled.
        tickerFlowFactory.create(1000L)
            .onEach { AllowedAppsLoadJob(actionChannel).run() }
            .launchIn(scope)
        // Every parent state change and every refresh request rebuild the screen state from the
        // latest parent value, and equal results are not filtered out, so a refresh re-runs
        // AllowedAppsActor even when nothing changed.
        parentStateFlow
            .combine(refreshRequests) { parentState, _ -> AllowedAppsStateMapper(this).map(parentState) }
            .onEach { AllowedAppsActor(it, this).invoke() }
            .launchIn(scope)
    }


    override fun handleAction(action: ScreenAction) {
        when (action) {
            ScreenAction.Refreshing -> {
                // Refreshing is honoured only while applock is enabled, and tryEmit cannot fail
                // because the buffer drops its oldest entry instead of suspending.
                when (parentStateFlow.value) {
                    ApplockState.Idle -> Unit
                    is ApplockState.ApplockUpdate.ApplockDisabled -> Unit
                    is ApplockState.ApplockUpdate.ApplockEnabled -> refreshRequests.tryEmit(Unit)
                }
            }
            ScreenAction.Cleared -> {
                // Clearing re-enables applock only when it is currently disabled, and the work is
                // launched because handleAction itself is not a suspend function.
                when (parentStateFlow.value) {
                    is ApplockState.ApplockUpdate.ApplockDisabled -> scope.launch { EnableApplockAction(this@AllowedAppsViewModelActor)() }
                    else -> Unit
                }
            }
            ScreenAction.Dismissed -> {
                when (parentStateFlow.value) {
                    is ApplockState.ApplockUpdate.ApplockDisabled -> scope.launch { onRestrictDeviceFunctionalityTouched() }
                    else -> Unit
                }
            }
            ScreenAction.Idle -> {
                when (parentStateFlow.value) {
                    is ApplockState.ApplockUpdate.ApplockEnabled -> scope.launch {
                        // send can suspend, so it runs in a launched coroutine and carries this
                        // actor's child identifier.
                        mainActionChannel.send(
                            MainAction.RecipeAction.LaunchApplock(
                                childIdentifier
                            )
                        )
                    }
                    else -> Unit
                }
            }
            // Unlike the other actions, Ready and GenreChecked run whatever the parent state is.
            ScreenAction.Ready -> scope.launch { DisableApplockAction(this@AllowedAppsViewModelActor)() }
            is ScreenAction.GenreChecked -> scope.launch { sendGenreChanged(this@AllowedAppsViewModelActor, action) }
        }
    }

    /**
     * Keeps the dependencies shared across screens and combines them with the scope, channel,
     * state flow, default state and saved state passed to each createActor call.
     */
    class AllowedAppsActorFactory(
        private val mainActionChannel: SendChannel<MainAction>,
        private val parentActionChannel: SendChannel<ApplockAppAction>,
        private val parentStateFlow: StateFlow<ApplockState>,
        private val childIdentifier: ChildIdentifier,
        private val featureFlagManager: FeatureFlagStore,
        private val allowedAppsAdapterItemTransformer: ClockHolder,
        private val tickerFlowFactory: TickerFlowFactory
    ) : BaseViewModelActor.ActorFactory<ScreenAction, AllowedAppsState> {
        /**
         * Arguments must follow the actor constructor's order, where featureFlagManager comes last
         * even though it is the factory's fifth property.
         */
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<ScreenAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<AllowedAppsState>>,
            defaultState: AllowedAppsState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<ScreenAction, AllowedAppsState> =
            AllowedAppsViewModelActor(
                mainActionChannel,
                parentActionChannel,
                parentStateFlow,
                childIdentifier,
                allowedAppsAdapterItemTransformer,
                tickerFlowFactory,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager
            )
    }

    /**
     * Bundles three of the factory's shared dependencies into one value.
     */
    class AllowedAppsActorDependencies(
        val featureFlagManager: FeatureFlagStore,
        val allowedAppsAdapterItemTransformer: ClockHolder,
        val tickerFlowFactory: TickerFlowFactory
    )

    companion object {
        const val INITIAL_VALUE = 0
    }
}
