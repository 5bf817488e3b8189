/*
 * Runs the package-selection step as an actor. handleAction dispatches incoming PackageEvents,
 * while a flow built from the parent's state stream and this actor drives state updates.
 * Deselecting reports cancellation to the parent through parentActionChannel, and clearing or
 * touching a package is handed to action objects that receive the actor itself. The factory keeps
 * the parent wiring and the feature flag store, and joins them with the scope, channels, ticker
 * state and saved state that each createActor call supplies.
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PackageSelectionViewModelActor private constructor(
    internal val enabled: Boolean,
    internal val parentActionChannel: SendChannel<RuleEvent>,
    private val stateFlow: StateFlow<PackageSelectionParentState>,
    scope: CoroutineScope,
    actionChannel: SendChannel<in PackageEvent>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<PackageSelectionState>>,
    defaultState: PackageSelectionState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore,
) : BaseViewModelActor<PackageEvent, PackageSelectionState>(
    scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
) {
    class PackageSelectionFeatureFlags(val featureFlagManager: FeatureFlagStore)

    /**
     * Starts collecting at construction time in the actor's scope, so every emission of
     * PackageSelectionFlow is passed to PackageSelectionStateUpdater for as long as that scope is
     * active.
     */
    init {
        PackageSelectionFlow(
            stateFlow, this
        ).onEach { PackageSelectionStateUpdater(it, this).update() }.launchIn(scope)
    }

    /**
     * Each branch launches its own coroutine, so handleAction returns at once and never suspends
     * while channels are sent to.
     */
    override fun handleAction(action: PackageEvent) {
        when (action) {

            PackageEvent.PackageDeselected -> scope.launch {
                parentActionChannel.send(RuleEvent.Cancelled)
            }

            PackageEvent.PackageCleared -> scope.launch {
                PackageSelectionNextAction(this@PackageSelectionViewModelActor).invoke()
            }

            is PackageEvent.PackageTouched -> scope.launch {
                PackageTouchedAction(this@PackageSelectionViewModelActor, action).invoke()
            }
        }
    }

    /**
     * Holds the parent-side arguments so that createActor only has to add the per-actor values.
     */
    class PackageSelectionActorFactory(
        private val enabled: Boolean,
        private val parentActionChannel: SendChannel<RuleEvent>,
        private val parentStateFlow: StateFlow<PackageSelectionParentState>,
        private val featureFlagManager: FeatureFlagStore,
    ) : ActorFactory<PackageEvent, PackageSelectionState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in PackageEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<PackageSelectionState>>,
            defaultState: PackageSelectionState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<PackageEvent, PackageSelectionState> {
            return PackageSelectionViewModelActor(
                enabled,
                parentActionChannel,
                parentStateFlow,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager,
            )
        }
    }

    companion object {
        const val STATE_VERSION = 0
    }
}
