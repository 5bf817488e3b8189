/*
 * Drives the location step of the rule wizard as a BaseViewModelActor whose factory wires in the
 * wizard's RuleEvent channel and state flow plus the location data's channel and state flow. On
 * construction it combines the two state flows and feeds each combined value to one collector in
 * the actor's scope. User actions then arrive through handleAction, which turns them into wizard
 * events or hands them to next and refresh helpers, each in its own launched coroutine.
 */
package app.rules.viewmodel

import app.transform.EmptyType
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import app.featureflags.FeatureFlagStore
import app.savedstate.delegates.SavedStateMap
import app.location.viewmodel.LocationsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LocationSelectionViewModelActor private constructor(private val itemTransformer: EmptyType, val wizardActionChannel: SendChannel<RuleEvent>, private val wizardStateFlow: StateFlow<LocationSelectionWizardParentState>, internal val locationDataActionChannel: SendChannel<LocationsEvent>, private val locationDataStateFlow: StateFlow<LocationSelectionState>, internal val isEnabled: Boolean, scope: CoroutineScope, actionChannel: SendChannel<in LocationSelectionAction>, tickerStateFlow: MutableStateFlow<TickerState<LocationSelectionViewState>>, defaultState: LocationSelectionViewState, savedStateMap: SavedStateMap, featureFlagManager: FeatureFlagStore) : BaseViewModelActor<LocationSelectionAction, LocationSelectionViewState>(scope, actionChannel, tickerStateFlow, defaultState, savedStateMap, featureFlagManager) {
    class LocationSelectionDependencies(val featureFlagManager: FeatureFlagStore, val locationSelectionAdapterItemTransformer: EmptyType)
    /**
     * Holds the parent channels, flows and flags captured when the wizard builds this step, and
     * joins them in createActor with the scope, action channel, ticker flow, default state and
     * saved state that BaseViewModelActor supplies.
     */
    class LocationSelectionActorFactory(private val wizardParentActionChannel: SendChannel<RuleEvent>, private val wizardParentStateFlow: StateFlow<LocationSelectionWizardParentState>, private val locationDataParentActionChannel: SendChannel<LocationsEvent>, private val locationDataParentStateFlow: StateFlow<LocationSelectionState>, private val enabled: Boolean, private val locationSelectionAdapterItemTransformer: EmptyType, private val featureFlagManager: FeatureFlagStore) : BaseViewModelActor.ActorFactory<LocationSelectionAction, LocationSelectionViewState> {
        override fun createActor(scope: CoroutineScope, actionChannel: SendChannel<in LocationSelectionAction>, mutableTickerStateFlow: MutableStateFlow<TickerState<LocationSelectionViewState>>, defaultState: LocationSelectionViewState, savedStateMap: SavedStateMap): BaseViewModelActor<LocationSelectionAction, LocationSelectionViewState> {
            return LocationSelectionViewModelActor(locationSelectionAdapterItemTransformer, wizardParentActionChannel, wizardParentStateFlow, locationDataParentActionChannel, locationDataParentStateFlow, enabled, scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager)
        }
    }
    init {
        // Combine the wizard state with the location data and handle every combined value in the actor scope
        val combine = combine(wizardStateFlow, locationDataStateFlow, LocationSelectionStateCombiner(this)::invoke)
        // The collector is built once, so every combined value goes through the same instance;
        // because state flows never complete, this collection runs until scope is cancelled.
        val locationSelectionCollector = LocationSelectionCollector(this)
        scope.launch {
            combine.collect { locationSelectionCollector(it) }
        }
    }
    /**
     * Returns at once for every action: each branch launches its work in scope, so a full wizard
     * channel suspends only that coroutine, not the caller.
     */
    override fun handleAction(action: LocationSelectionAction) {
        when(action) {
            // Dismiss reports RuleEvent.Cancelled to the wizard, the same event
            // LocationBackCloseTouchedCoroutine sends.
            LocationSelectionAction.Dismiss -> {
                scope.launch {
                    wizardActionChannel.send(RuleEvent.Cancelled)
                }
            }
            // Confirm and Reset build a fresh helper around this actor on each action and run it
            // inside the launched coroutine.
            LocationSelectionAction.Confirm -> {
                scope.launch {
                    LocationNextActor(this@LocationSelectionViewModelActor).onNextButtonTouched()
                }
            }
            LocationSelectionAction.Reset -> {
                scope.launch {
                    LocationRefreshActor(this@LocationSelectionViewModelActor).onRefreshRequested()
                }
            }
            is LocationSelectionAction.LocationChecked -> {
                // The checkbox change is forwarded as RuleEvent.LocationCheckedChanged with the
                // same id and checked flag, and this actor keeps no copy of the selection itself.
                val action = action as LocationSelectionAction.LocationChecked
                scope.launch {
                    wizardActionChannel.send(RuleEvent.LocationCheckedChanged(action.locationId, action.isChecked))
                }
            }
        }
    }
    companion object {
        const val VERSION = 0
    }
}
