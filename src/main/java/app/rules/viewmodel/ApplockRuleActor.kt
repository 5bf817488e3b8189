/*
 * Keeps a child's app-lock selection as a map from app id to AppRule, restores it from saved state
 * and turns each change into AppSelectionState for the screen. Distinct parent-state values go
 * through AppSelectionLoader.requestAppRestrictions, and the results come back on the action
 * channel to handleAction. handleAction merges loaded apps, toggles single apps, resets, clears or
 * flips every rule, always by writing state2. Every write to state2 is mirrored into the saved
 * state and mapped by AppSelectionFlow. The nested factory supplies the screen dependencies, and
 * the base class supplies the scope, channels and state.
 */
package app.rules.viewmodel

import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.recipe.AppRule
import app.recipe.AppRule.AllowedApp
import app.recipe.AppRule.DisallowedApp
import app.recipe.OrderedMapHolder
import app.rules.viewmodel.RuleAction.AppCheckedChanged
import app.rules.viewmodel.RuleAction.ClearAction
import app.rules.viewmodel.RuleAction.DeviceAppsRetrieved
import app.rules.viewmodel.RuleAction.DismissAction
import app.rules.viewmodel.RuleAction.ResetAction
import app.savedstate.delegates.SavedStateMap
import app.savedstate.delegates.SavedStateProperty
import app.transform.EmptyType
import app.ui.applock.AppLockItems
import app.ui.applock.AppLockItems.AppRow
import app.util.logError
import app.util.softCheck
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ApplockRuleActor
    private constructor(internal val childIdentifier: ChildIdentifier, internal val isEnabled: Boolean, internal val mainActionChannel: SendChannel<MainAction>, internal val parentActionChannel: SendChannel<RuleEvent>, private val parentStateFlow: StateFlow<AppSelectionParentState>, internal  val dataLayer: CompositeDataLayer, private val applockAdapterItemTransformer: EmptyType,
    scope: CoroutineScope, actionChannel: SendChannel<in RuleAction>, mutableTickerStateFlow: MutableStateFlow<TickerState<AppSelectionState>>, defaultState: AppSelectionState, savedStateMap: SavedStateMap, featureFlagManager: FeatureFlagStore) :
    BaseViewModelActor<RuleAction, AppSelectionState>(scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager) {

    // Saved copy of the selection, stored in savedStateMap under this property's own name; null
    // until a selection has been written.
    private var parcelableApplockAppsState: OrderedMapHolder<String, AppRule>? by
    SavedStateProperty(savedStateMap, ::parcelableApplockAppsState.name, null)

    // Current selection shared by every action branch; null until it is restored or the first load
    // succeeds.
    private val state2: MutableStateFlow<Map<String, AppRule>?>

    init
    {
        val savedState = parcelableApplockAppsState
        // Restored before any collector starts, so a recreated actor resumes with the earlier
        // selection instead of null.
        state2 = MutableStateFlow(savedState?.map)
        // Keep the saved state in step with the current app selection
        state2.onEach { parcelableApplockAppsState = it?.let { map -> OrderedMapHolder(map) } }.launchIn(scope)

        // distinctUntilChanged skips equal parent values, and mapLatest cancels a request still
        // running when a newer value arrives, so only the latest result is sent as an action.
        MappedFlow(parentStateFlow).distinctUntilChanged().mapLatest(AppSelectionLoader(this@ApplockRuleActor)::requestAppRestrictions)
            .onEach(actionChannel::send).launchIn(scope)
        AppSelectionFlow(state2, this@ApplockRuleActor).onEach { state.value = it }.launchIn(scope)
    }

    override fun handleAction(action: RuleAction) {
        when (action) {
            is DeviceAppsRetrieved -> {
                when (val r = action.result) {
                    is Result.Success -> {
                        val value: List<AppRule> = r.value
                        // Rules from the fresh list replace the map, but an id already in state2
                        // keeps its current rule, and ids missing from the list are dropped; e.g.
                        // state2 {a: Allowed} and result [a Disallowed, b Disallowed] give {a:
                        // Allowed, b: Disallowed}.
                        val applockAppsMap = value.associateBy { it.id }
                        val default = applockAppsMap.mapValues { entry ->
                            state2.value?.get(entry.key) ?: entry.value
                        }
                        state2.value = default
                    }
                    is Result.Failure -> {
                        r.throwable.logError()
                        // A failed load leaves state2 unchanged and hands the error to a separate
                        // coroutine.
                        scope.launch { DeviceAppsRetrievedCoroutine(r.throwable, this@ApplockRuleActor)() }
                    }
                }
            }
            is AppCheckedChanged -> {
                val applockApps: Map<String, AppRule>? = state2.value
                // Reports a null map without throwing; a toggle with a null map or an unknown id
                // changes nothing.
                softCheck(applockApps != null, ApplockAppsNullMessage)
                if (applockApps != null) {
                    applockApps[action.id]?.let {
                        val mapper: (AppRule) -> AppRule =  if (action.isChecked) AllowedAppMapper else ApplockDisallowFunction
                        val newValue = mapper(it)
                        // A new map is built rather than mutating the old one, so the StateFlow
                        // sees a different value and emits it.
                        state2.value = applockApps + (action.id to newValue)
                    }
                }
            }
            ResetAction -> scope.launch { appSelectionBackContinuation() }
            ClearAction -> {
                state2.value?.let { applockApps ->
                    if (!applockApps.values.all { it is DisallowedApp }) {
                        val appIds = applockApps.values.filterIsInstance<AllowedApp>().map { it.id }
                        scope.launch { DoneButtonCoroutine(this@ApplockRuleActor, appIds)() }
                    }
                }
            }
            DismissAction -> {
                // Returns from handleAction entirely when no selection exists yet.
                val applockApps = state2.value ?: return
                // Flips the whole selection: if every rule is DisallowedApp (also true for an
                // empty map), all get AllowAppMapper; otherwise all get DisallowAppMapper, e.g.
                // {a: Allowed, b: Disallowed} goes through DisallowAppMapper for both.
                val mapper = if (applockApps.values.all { it is DisallowedApp }) AllowAppMapper else DisallowAppMapper
                state2.value = applockApps.mapValues { mapper(it.value) }
            }
        }
    }
    // True if at least one AppRow is checked; an empty list gives false.
    fun hasSelectedItem(selectableItems: List<AppLockItems>): Boolean {
        return selectableItems.any { it is AppRow && it.isChecked }
    }
    class ApplockRuleActorFactory(
        private val childIdentifier: ChildIdentifier,
        private val isEnabled: Boolean,
        private val mainActionChannel: SendChannel<MainAction>,
        private val parentActionChannel: SendChannel<RuleEvent>,
        private val parentStateFlow: StateFlow<AppSelectionParentState>,
        private  val dataLayer: CompositeDataLayer,
        private val applockAdapterItemTransformer: EmptyType,
        private val featureFlagManager: FeatureFlagStore) : BaseViewModelActor.ActorFactory<RuleAction, AppSelectionState>
    {
        /**
         * Joins the dependencies held by the factory with the per-actor pieces the base class
         * supplies.
         */
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<RuleAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<AppSelectionState>>,
            defaultState: AppSelectionState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<RuleAction, AppSelectionState> {
            return ApplockRuleActor(childIdentifier, isEnabled, mainActionChannel, parentActionChannel, parentStateFlow, dataLayer, applockAdapterItemTransformer, scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager)

        }
    }

    class ApplockRuleActorDependencies(val featureFlagManager: FeatureFlagStore,
                                       val dataLayer: CompositeDataLayer, val applockAdapterItemTransformer: EmptyType
    )
}
