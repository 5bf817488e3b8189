/*
 * Drives the naming/overview step of a rule wizard. It combines the parent wizard state with the
 * parent location data, so each change to either is turned into view state by OverviewStateActor
 * and applied by OverviewStateUpdater. Each NameEvent is handed to its own helper coroutine in the
 * actor's scope, and those helpers report to the parent through parentActionChannel.
 */
package app.rules.viewmodel

import app.featureflags.FeatureFlagStore
import app.savedstate.delegates.SavedStateMap
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LocationWizardActor private constructor(
    internal val isEnabled: Boolean,
    val parentActionChannel: SendChannel<RuleEvent>,
    private val wizardStateFlow: StateFlow<OverviewWizardParentState>,
    private val locationDataStateFlow: StateFlow<OverviewLocationDataState>,
    scope: CoroutineScope,
    actionChannel: SendChannel<in NameEvent>,
    tickerStateFlow: MutableStateFlow<TickerState<OverviewState>>,
    defaultState: OverviewState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<NameEvent, OverviewState>(
    scope,
    actionChannel,
    tickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {

    init {
        // Both sources are StateFlows, so the first combined value is produced right after
        // construction without waiting for a change.
        combine(wizardStateFlow, locationDataStateFlow, OverviewStateActor(this)::invoke)
            .onEach(OverviewStateUpdater(this)::invoke)
            .launchIn(scope)
    }

    /**
     * No branch suspends here. Commit, reset and name updates each run in a coroutine launched on
     * scope, so this returns before they finish.
     */
    override fun handleAction(action: NameEvent) {
        when (action) {
            NameEvent.NameCommitted -> scope.launch { OverviewSaveButtonTouchedCoroutine(this@LocationWizardActor).invoke() }
            NameEvent.NameReset -> scope.launch { OverviewBackCloseTouchedCoroutine(this@LocationWizardActor).invoke() }
            is NameEvent.NameUpdated -> scope.launch { OverviewNameUpdatedCoroutine(this@LocationWizardActor, action).invoke() }
        }
    }

    @Suppress("unused")
    companion object {
        private const val stateVersion = 0
    }

    class LocationWizardDependencies(
        val featureFlagManager: FeatureFlagStore
    )

    /**
     * Each actor built by createActor shares this factory's parent channel, state flows and flag
     * store. Its scope, action channel, ticker flow, default state and saved state come from the
     * caller.
     */
    class LocationWizardActorFactory constructor(
        private val isEnabled: Boolean,
        private val parentActionChannel: SendChannel<RuleEvent>,
        private val wizardParentStateFlow: StateFlow<OverviewWizardParentState>,
        private val locationDataParentStateFlow: StateFlow<OverviewLocationDataState>,
        private val featureFlagManager: FeatureFlagStore
    ) : ActorFactory<NameEvent, OverviewState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in NameEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<OverviewState>>,
            defaultState: OverviewState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<NameEvent, OverviewState> {
            return LocationWizardActor(
                isEnabled,
                parentActionChannel,
                wizardParentStateFlow,
                locationDataParentStateFlow,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager
            )
        }
    }
}
