/*
 * Handles the get-started screen's actions: back and get-started touches send navigation actions
 * to the main channel, while ShowSplash and Reset set a nullable destination in a private flow.
 * The init block maps that flow through GetStartedStateFlow and writes each resulting
 * GetStartedState into the inherited state, collecting in the actor's scope. The job field lets
 * only one get-started coroutine run at a time. ActorFactory keeps the long-lived dependencies and
 * builds the actor once the base view model supplies the scope, channels, default state and saved
 * state.
 */
package app.onboarding.getstarted

import app.data.model.CompositeDataLayer
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class GetStartedActor private constructor(
    private val mainActionChannel: SendChannel<MainAction>,
    private val dataLayer: CompositeDataLayer,
    scope: CoroutineScope,
    actionChannel: SendChannel<GetStartedAction>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<GetStartedState>>,
    defaultState: GetStartedState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) :
    BaseViewModelActor<GetStartedAction, GetStartedState>(
        scope,
        actionChannel,
        mutableTickerStateFlow,
        defaultState,
        savedStateMap,
        featureFlagManager
    ) {
    class Dependencies(
        val featureFlagManager: FeatureFlagStore,
        val dataLayer: CompositeDataLayer,
    )

    /**
     * Holds the main channel, flag store and data layer, so that createActor only needs the
     * per-instance values.
     */
    class ActorFactory(
        private val mainActionChannel: SendChannel<MainAction>,
        private val featureFlagManager: FeatureFlagStore,
        private val dataLayer: CompositeDataLayer
    ) :
        BaseViewModelActor.ActorFactory<GetStartedAction, GetStartedState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<GetStartedAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<GetStartedState>>,
            defaultState: GetStartedState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<GetStartedAction, GetStartedState> = GetStartedActor(
            mainActionChannel,
            dataLayer,
            scope,
            actionChannel,
            mutableTickerStateFlow,
            defaultState,
            savedStateMap,
            featureFlagManager
        )
    }

    /**
     * Null means no destination is pending; a MutableStateFlow ignores an assignment equal to its
     * current value, so two ShowSplash actions in a row emit only once.
     */
    private val stateFlow = MutableStateFlow<GetStartedState.Destination?>(null)

    // Starts out completed so the first "get started" touch may launch a job
    private var job: Job = Job().apply { complete() }

    init {
        // Because stateFlow starts at null, the first state written here carries a null
        // destination.
        GetStartedStateFlow(stateFlow)
            .onEach {
                val zero = GetStartedActor.ZERO
                state.value = it
            }
            .launchIn(scope)
    }

    override fun handleAction(action: GetStartedAction) {
        when (action) {
            is GetStartedAction.BackTouched -> {
                // Sends from a new coroutine because handleAction does not suspend, while send
                // may.
                scope.launch { mainActionChannel.send(MainAction.ScreenOpened) }
            }
            is GetStartedAction.GetStartedTouched -> {
                // Touches that arrive while analytics is being enabled or Settings is being sent
                // are dropped, so each completed run does both steps exactly once.
                if (!job.isActive) {
                    job = scope.launch {
                        dataLayer.settingsDataLayer.enableAnalytics()
                        mainActionChannel.send(MainAction.SettingsOpened)
                    }
                }
            }
            is GetStartedAction.ShowSplash -> {
                stateFlow.value = GetStartedState.Destination.SplashDestination
            }
            is GetStartedAction.Reset -> {
                // Clearing to null lets a later ShowSplash change the value and emit again.
                stateFlow.value = null
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
