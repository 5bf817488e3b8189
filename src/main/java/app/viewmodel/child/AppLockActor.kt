/*
 * An actor for the app-lock screen that keeps three state flows: the duration, the app rules by id
 * and the picker's open value. It rebuilds the screen state from all three whenever one of them
 * changes. Data-layer results come back as actions through actionChannel, and the three flows are
 * written only in handleAction. Done takes the parent's realtime recipe id and the ids of the
 * allowed apps and passes them, with the duration, to a coroutine on scope.
 */
package app.viewmodel.child

import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.recipe.AppRule
import app.recipe.allow
import app.recipe.disallow
import app.savedstate.delegates.SavedStateMap
import app.ui.applock.AppLockItems
import app.util.logError
import app.util.softCheck
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Sets the app lock: the child's apps (checked = allowed while locked), select or deselect all,
 * the lock's duration, and Done, which sets the apps limit and hands the result to the parent.
 *
 * The screen's actions: AppCheckedChanged (an app row), DataRefreshAction (select/deselect all),
 * AllowedAppsLoadedAction (the duration row, which asks for the picker), DurationSet and
 * AllowedAppsDismissedAction (the picker's outcome), AllowedAppsSavedAction (the picker event
 * consumed), RecipeStartedAction (Done) and AllowedAppsCancelledAction (back or close).
 */
class AppLockActor(
    internal val childIdentifier: ChildIdentifier,
    internal val mainActionChannel: SendChannel<MainAction>,
    internal val parentActionChannel: SendChannel<AppLockAction>,
    private val parentStateFlow: StateFlow<ApplockParentState>,
    internal val dataLayer: CompositeDataLayer,
    scope: CoroutineScope,
    actionChannel: SendChannel<in AllowedAppsAction>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<ApplockState2>>,
    defaultState: ApplockState2,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<AllowedAppsAction, ApplockState2>(
    scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
) {

    /**
     * Unlike apps and durationPicker, this flow is stored through savedStateMap; it starts at 30
     * minutes when that map holds no value.
     */
    private val duration: MutableStateFlow<Duration> by savedStateMap.mutableStateFlow(Duration.ofMinutes(30))

    /**
     * The apps by id, in the server's order; null until they load.
     */
    private val apps = MutableStateFlow<Map<String, AppRule>?>(null)

    /**
     * The duration the picker opens with, while it is asked for.
     */
    private val durationPicker = MutableStateFlow<Duration?>(null)

    /**
     * distinctUntilChanged skips a repeat of the same recipe id, so a parent state change that
     * keeps the recipe doesn't fetch again. The fetch's Result is sent back as an action and is
     * not applied here.
     */
    init {
        // The apps are fetched for each recipe the parent loads.
        RecipeIdFlow(parentStateFlow).filterNotNull().distinctUntilChanged().onEach { recipeId ->
            actionChannel.send(AllowedAppsAction.DeviceAppsRetrieved(recipeId, dataLayer.getAppRestrictions(childIdentifier, recipeId)))
        }.launchIn(scope)
        // The three inputs are StateFlows with initial values, so a first state is built at once,
        // with apps still null until the fetch result arrives.
        combine(duration, apps, durationPicker) { duration, apps, picker ->
            applockDurationCombiner(duration, apps, picker, this)
        }.onEach(ApplockStateActor(this)::emit).launchIn(scope)
    }

    /**
     * True when at least one app row is checked; false for an empty list or one with no app rows.
     */
    fun hasCheckedApps(items: List<AppLockItems>): Boolean =
        items.any { it is AppLockItems.AppRow && it.isChecked }

    /**
     * handleAction is not a suspend function, so sends and longer work are launched on scope. An
     * AppCheckedChanged for an id that isn't in the map returns from handleAction at once and
     * leaves apps as it was.
     */
    override fun handleAction(action: AllowedAppsAction) {
        when (action) {
            is AllowedAppsAction.DeviceAppsRetrieved -> when (val result = action.result) {
                is Result.Success -> apps.value = result.value.associateBy { it.id }
                is Result.Failure -> {
                    result.throwable.logError()
                    // The throwable is logged first and then handed to ApplockErrorSender.
                    scope.launch { ApplockErrorSender(result.throwable, this@AppLockActor)() }
                }
            }
            is AllowedAppsAction.AppCheckedChanged -> apps.value = apps.value?.let { current ->
                current + (action.id to (current[action.id] ?: return).let { if (action.isChecked) it.allow() else it.disallow() })
            }
            // Works as a single toggle: if no app is allowed, every app becomes allowed; otherwise
            // every app becomes disallowed. Example: with 2 of 5 allowed, all 5 are disallowed,
            // and pressing again allows all 5. Nothing happens while apps is null.
            AllowedAppsAction.DataRefreshAction -> apps.value = apps.value?.let { current ->
                val checkAll = current.values.none { it is AppRule.AllowedApp }
                current.mapValues { (_, app) -> if (checkAll) app.allow() else app.disallow() }
            }
            // Opens the picker at the current duration; a null durationPicker means the picker is
            // closed.
            AllowedAppsAction.AllowedAppsLoadedAction -> durationPicker.value = duration.value
            AllowedAppsAction.AllowedAppsSavedAction,
            AllowedAppsAction.AllowedAppsDismissedAction -> durationPicker.value = null
            is AllowedAppsAction.DurationSet -> {
                // Closes the picker and stores the chosen duration in the saved flow.
                durationPicker.value = null
                duration.value = action.duration
            }
            // softCheck logs and records a missing recipe or unloaded apps; in either case Done
            // then does nothing instead of crashing.
            AllowedAppsAction.RecipeStartedAction -> {
                val recipeId = parentStateFlow.value.realtimeRecipe?.id
                val current = apps.value
                softCheck(recipeId != null, ApplockSetImpossibleMessage)
                softCheck(current != null, ApplockAppsNullMessage)
                if (recipeId != null && current != null) {
                    // Only the ids of allowed apps are sent, in the map's order.
                    val appIds = current.values.filterIsInstance<AppRule.AllowedApp>().map { it.id }
                    // appIds and recipeId are fixed here, but duration.value is read only when the
                    // launched coroutine runs.
                    scope.launch { ApplockDoneCoroutine(this@AppLockActor, appIds, duration.value, recipeId)() }
                }
            }
            is AllowedAppsAction.ApplockSetResultRetrieved -> when (val result = action.result) {
                is Result.Success -> scope.launch { ApplockSetResultJob(this@AppLockActor, action).run() }
                is Result.Failure -> {
                    result.throwable.logError()
                    scope.launch { ApplockErrorSender(result.throwable, this@AppLockActor)() }
                }
            }
            // No state changes here; BackOrCloseHandler runs in a coroutine.
            AllowedAppsAction.AllowedAppsCancelledAction -> scope.launch { BackOrCloseHandler(this@AppLockActor).onBackOrCloseButtonTouched() }
            // Recipe failures reach the screen through the parent, not as an action here.
            AllowedAppsAction.RecipeRetrievalFailedAction -> Unit
        }
    }

    /**
     * Holds the screen-specific values; createActor adds the scope, channel, ticker state, default
     * state and saved state.
     */
    class AppLockActorFactory(
        private val childIdentifier: ChildIdentifier,
        private val mainActionChannel: SendChannel<MainAction>,
        private val parentActionChannel: SendChannel<AppLockAction>,
        private val parentStateFlow: StateFlow<ApplockParentState>,
        private val dataLayer: CompositeDataLayer,
        private val featureFlagManager: FeatureFlagStore
    ) : BaseViewModelActor.ActorFactory<AllowedAppsAction, ApplockState2> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in AllowedAppsAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<ApplockState2>>,
            defaultState: ApplockState2,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<AllowedAppsAction, ApplockState2> = AppLockActor(
            childIdentifier, mainActionChannel, parentActionChannel, parentStateFlow, dataLayer,
            scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
        )
    }

    class AppLockActorDependencies(val featureFlagManager: FeatureFlagStore, val dataLayer: CompositeDataLayer)
}
