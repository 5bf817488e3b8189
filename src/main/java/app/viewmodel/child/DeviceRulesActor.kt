/*
 * Drives a stop-device-rules request: handleAction changes two flows, busy and resultState, and
 * StopDeviceRulesActor reduces their combined values into a StopDeviceRulesState that is written
 * to the actor's state. Requests and follow-ups run as coroutines in the given scope, through
 * helper jobs that receive the actor itself so they can reach its channels and data layer. The
 * busy flag stops a second request from starting while one is outstanding, and it is cleared only
 * when the retrieved result arrives.
 */
package app.viewmodel.child

import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.util.logError
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DeviceRulesActor private constructor(
    val childIdentifier: ChildIdentifier,
    val udid: String,
    val mainActionChannel: SendChannel<MainAction>,
    val parentActionChannel: SendChannel<ActorMessage>,
    val dataLayer: CompositeDataLayer,
    scope: CoroutineScope,
    actionChannel: SendChannel<StopRecipesNavigation>,
    tickerStateFlow: MutableStateFlow<TickerState<StopDeviceRulesState>>,
    defaultState: StopDeviceRulesState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) :
    BaseViewModelActor<StopRecipesNavigation, StopDeviceRulesState>(
        scope, actionChannel, tickerStateFlow, defaultState, savedStateMap, featureFlagManager
    ) {

    // Busy state indicating we are waiting for a response
    val busy = MutableStateFlow(false)

    /**
     * Last outcome to show; null means none, and StopRecipesBack restores that.
     */
    val resultState = MutableStateFlow<StopDeviceRulesState.StopDeviceRulesAction?>(null)

    init {
        // Reducer function for deriving our state from the busy state and result state flows.
        val actionReducer =
            StopDeviceRulesActor()

        // Both flows start with a value, so combine produces a first state at once and recomputes
        // it whenever either flow changes.
        val stateFlow = combine(busy, resultState, actionReducer::invoke)
        // Each derived state goes through StateUpdateContinuation into the actor's state; launchIn
        // ties this collection to the scope, so it stops when the scope is cancelled.
        stateFlow.onEach(
            StateUpdateContinuation(
                this
            )::invoke
        ).launchIn(scope)
    }

    override fun handleAction(action: StopRecipesNavigation) {
        when (action) {
            is StopRecipesNavigation.StopRecipesRetrieved -> {
                // The request is complete
                busy.value = false

                when (val result = action.result) {
                    is Result.Success -> {
                        // The follow-up job runs concurrently, so resultState switches to dismiss
                        // right after launch, without waiting for the job to finish.
                        scope.launch {
                            StopRecipesRetrievedJob(
                                this@DeviceRulesActor
                            ).run()
                        }

                        resultState.value = StopDeviceRulesState.StopDeviceRulesAction.StopDeviceRulesDismiss
                    }
                    is Result.Failure -> {
                        // busy is already false here, so a later StopRecipesDone can retry;
                        // resultState keeps whatever value it had before.
                        result.throwable.logError()
                        scope.launch { StopDeviceRulesErrorHandler(result.throwable, this@DeviceRulesActor).run() }
                    }
                }
            }

            StopRecipesNavigation.StopRecipesDone -> {
                // Drops repeated Done actions while a request is pending: a double tap sends one
                // request, because busy only returns to false when StopRecipesRetrieved arrives.
                if (!busy.value) {
                    // Indicate that we are waiting for a response
                    busy.value = true

                    scope.launch {
                        StopRulesOkAction(
                            this@DeviceRulesActor
                        ).run()
                    }
                }
            }

            StopRecipesNavigation.StopRecipesBack -> {
                // Back clears only the outcome and leaves busy untouched, so a pending request
                // still blocks new ones.
                resultState.value = null
            }
        }
    }

    /**
     * Holds the child-specific dependencies and joins them with the per-scope arguments that the
     * base class passes to createActor; each call builds a new actor.
     */
    class DeviceRulesActorFactory(
        private val childIdentifier: ChildIdentifier,
        private val udid: String,
        private val mainActionChannel: SendChannel<MainAction>,
        private val parentActionChannel: SendChannel<ActorMessage>,
        private val dataLayer: CompositeDataLayer,
        private val featureFlagManager: FeatureFlagStore
    ) :
        BaseViewModelActor.ActorFactory<StopRecipesNavigation, StopDeviceRulesState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<StopRecipesNavigation>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<StopDeviceRulesState>>,
            defaultState: StopDeviceRulesState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<StopRecipesNavigation, StopDeviceRulesState> =
            DeviceRulesActor(
                childIdentifier,
                udid,
                mainActionChannel,
                parentActionChannel,
                dataLayer,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager
            )
    }

    class DeviceRulesActorDependencies(val featureFlagManager: FeatureFlagStore, val dataLayer: CompositeDataLayer)

    companion object {

        const val version = 0
    }
}
