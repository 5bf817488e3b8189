/*
 * Drives the device rule type screen. Loaded child features come from the data layer, go through
 * the actor's own channel as FeaturesRetrieved events, and are stored in featuresState. That state
 * is combined with the locations feature flag to produce each new screen state. Requests and
 * failures cancel the parent rule flow, and feature taps are passed to a suspending continuation
 * in the actor scope. The constructor is private, so the nested Factory supplies instances.
 */
package app.rules.viewmodel

import app.data.model.CompositeDataLayer
import app.data.model.FeatureFlag
import app.data.model.LoadState
import app.featureflags.FeatureFlagStore
import app.featureflags.observe
import app.savedstate.delegates.SavedStateMap
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import app.recipe.Features
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DeviceRuleTypeViewModelActor private constructor(
    private val childIdentifier: ChildIdentifier,
    internal val parentActionChannel: SendChannel<RuleEvent>,
    private val dataLayer: CompositeDataLayer,
    scope: CoroutineScope,
    actionChannel: SendChannel<FeaturesEvent>,
    tickerStateFlow: MutableStateFlow<TickerState<DeviceRuleTypeState>>,
    defaultState: DeviceRuleTypeState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore,
): BaseViewModelActor<FeaturesEvent, DeviceRuleTypeState>(
    scope, actionChannel, tickerStateFlow, defaultState, savedStateMap, featureFlagManager
) {
    /**
     * Holds the screen-specific dependencies up front, so createActor only needs the scope,
     * channel, ticker flow, default state and saved state from its caller.
     */
    class Factory(
        private val childIdentifier: ChildIdentifier,
        private val parentActionChannel: SendChannel<RuleEvent>,
        private val dataLayer: CompositeDataLayer,
        private val featureFlagManager: FeatureFlagStore,
    ): BaseViewModelActor.ActorFactory<FeaturesEvent, DeviceRuleTypeState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<FeaturesEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<DeviceRuleTypeState>>,
            defaultState: DeviceRuleTypeState,
            savedStateMap: SavedStateMap,
        ): BaseViewModelActor<FeaturesEvent, DeviceRuleTypeState> =
            DeviceRuleTypeViewModelActor(
                childIdentifier = childIdentifier,
                parentActionChannel = parentActionChannel,
                dataLayer = dataLayer,
                scope = scope,
                actionChannel = actionChannel,
                tickerStateFlow = mutableTickerStateFlow,
                defaultState = defaultState,
                savedStateMap = savedStateMap,
                featureFlagManager = featureFlagManager,
            )
    }

    class Dependencies(val featureFlagManager: FeatureFlagStore, val dataLayer: CompositeDataLayer)

    // Backed by the saved state map
    private val featuresState: MutableStateFlow<Features?> by savedStateMap.mutableStateFlow(null)

    /**
     * This block runs after featuresState is initialised, because property initialisers and init
     * blocks run in declaration order; moving the property below it would hand combine an
     * uninitialised flow. Non-loaded LoadState values are dropped, so only successful loads reach
     * handleAction.
     */
    init {
        // Forward the child's loaded features to this actor
        dataLayer.observeChildDetails(childIdentifier)
            .filterIsInstance<LoadState.Loaded<Features>>()
            .map { it.value }
            .onEach { actionChannel.send(FeaturesEvent.FeaturesRetrieved(it)) }
            .launchIn(scope)

        /**
         * The locations flag is the only flag that feeds the filtered state here.
         */
        val flagsFlow = featureFlagManager.observe(FeatureFlag.LocationsFlag)
        /**
         * combine waits for a first value from both flows, then recomputes whenever either
         * changes. Since featuresState starts as null or its saved value, the first state appears
         * once the flag flow emits. Each result replaces the actor's state outright.
         */
        combine(
            featuresState,
            flagsFlow,
        ) { features, enabledFlag -> DeviceRuleTypeFilterCoroutine(features, enabledFlag)() }
            .onEach { this.state.value = it }
            .launchIn(scope)
    }

    /**
     * handleAction is not suspending, so every branch that must send or suspend launches a
     * coroutine in the actor scope.
     */
    override fun handleAction(action: FeaturesEvent) {
        when(action) {
            is FeaturesEvent.FeaturesRetrieved -> {
                // Setting this value re-triggers the combine in init, which rebuilds the screen
                // state.
                featuresState.value = action.features
            }
            // A request and a failure are treated alike: both send Cancelled to the parent rule
            // flow, with no retry.
            FeaturesEvent.FeaturesRequested, FeaturesEvent.FeaturesFailed -> {
                scope.launch {
                    parentActionChannel.send(RuleEvent.Cancelled)
                }
            }
            is FeaturesEvent.FeatureAction -> {
                scope.launch {
                    ruleTypeTouchedContinuation(action)
                }
            }
        }
    }
}
