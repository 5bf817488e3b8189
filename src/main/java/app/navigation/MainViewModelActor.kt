/*
 * Turns user actions into navigation and error-dialog state for the main navigation host.
 * handleAction reads the saved destination stack and sets one pending NavigationAction, which the
 * UI must confirm with NavigatedTo; that clears the pending action and stores the new stack, and
 * until it arrives most actions are dropped. The init block combines the navigation and alert
 * flows through MainActorInitializer and writes each result to the base class's state.
 * retrieveUserState reads two flags off the main path and feeds them back through the action
 * channel as UserStateRetrieved. ActorFactory pairs the app-level dependencies with the scope,
 * channel and saved-state map that the base class supplies.
 */
package app.navigation

import app.data.model.CompositeDataLayer
import app.featureflags.FeatureFlagStore
import app.savedstate.delegates.SavedStateMap
import app.sync.analytics.AnalyticsEvent
import app.sync.analytics.AnalyticsReporter
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from ActorFactory.createActor.
 */
class MainViewModelActor private constructor(
    private val dataLayer: CompositeDataLayer,
    private val analytics: AnalyticsReporter,
    scope: CoroutineScope,
    actionChannel: SendChannel<in MainAction>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<MainState>>,
    defaultState: MainState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<MainAction, MainState>(
    scope,
    actionChannel,
    mutableTickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {
    /**
     * Kept in the saved state map, so it survives process recreation. It starts as [Start], and
     * every later branch calls last(), so it must never become empty.
     */
    private val destinationStackState: MutableStateFlow<List<MainState.Destination>> by savedStateMap.mutableStateFlow(
        listOf(MainState.Destination.Start)
    )

    /**
     * Holds the one navigation the UI has not yet confirmed, with null meaning none. It is in the
     * saved state map, so an unconfirmed navigation survives process recreation and keeps blocking
     * actions until NavigatedTo arrives.
     */
    private val navigationState: MutableStateFlow<MainState.NavigationAction?> by savedStateMap.mutableStateFlow(
        null
    )

    /**
     * Not saved, so an open error alert is lost on process recreation. ShowErrorMessage sets it
     * and BackPressed clears it.
     */
    private val alertState: MutableStateFlow<MainState.ErrorAlert?> = MutableStateFlow(null)

    init {
        // Only a stack equal to the default [Start] reports a launch and re-reads user state. A
        // restored deeper stack skips both.
        if (destinationStackState.value == listOf(MainState.Destination.Start)) {
            analytics.report(AnalyticsEvent.ParentAppLaunched)
            // This only launches a coroutine, so the user state comes back later as a
            // UserStateRetrieved action, not during init.
            retrieveUserState()
        }

        // Navigation data must be combined with dialog data
        combine(navigationState, alertState) { navigation, alert -> MainActorInitializer()(navigation, alert) }
            .onEach { state.value = it }
            .launchIn(scope)
    }

    /**
     * No branch pushes to the stack itself. Each target gets the current stack, and the new stack
     * is taken only from the NavigatedTo that the UI sends back.
     */
    override fun handleAction(action: MainAction) {
        // Any navigation is paused until it's processed on the UI layer
        if (navigationState.value != null &&
            action !is MainAction.NavigatedTo &&
            action !is MainAction.ShowErrorMessage &&
            action !is MainAction.BackPressed
        ) {
            // A dropped action is not queued. For example, a ChildTouched sent while NavigateBack
            // is pending is lost and must be sent again after NavigatedTo.
            return
        }
        when (action) {
            // Pops the top destination. [Start, Support, ChildRoot] gives
            // NavigateBack([Start, Support]). A stack of one entry goes Home instead.
            MainAction.ScreenOpened -> navigationState.value = destinationStackState.value.let {
                if (it.size <= 1) {
                    MainState.NavigationAction.Home
                } else {
                    MainState.NavigationAction.NavigateBack(it.dropLast(1))
                }
            }

            is MainAction.NavigatedTo -> {
                // Clearing the pending action first reopens the gate. The stack then replaces the
                // old one whole and must not be empty, because later branches call last() on it.
                navigationState.value = null
                destinationStackState.value = action.destinationStack
            }

            is MainAction.UserStateRetrieved -> navigationState.value =
                if (action.isOnboarded) {
                    // Onboarded and logged in gives ToSupport. Onboarded but not logged in gives
                    // ToAddChildRoot. Not onboarded gives ToDashboard whatever isLoggedIn is.
                    if (action.isLoggedIn) MainState.NavigationAction.ToSupport
                    else MainState.NavigationAction.ToAddChildRoot
                } else {
                    MainState.NavigationAction.ToDashboard
                }

            is MainAction.ChildAction -> {
                // Child actions only act while Support is on top of the stack. In any other case
                // they are ignored without a message.
                if (destinationStackState.value.last() == MainState.Destination.Support) {
                    when (action) {
                        MainAction.ChildAction.ChildSelectionCleared -> {
                            // If getItems() returns null, nothing happens. With two or more
                            // children the target is ToLocationDisambiguation, and with exactly
                            // one child it goes straight to that child's locations.
                            dataLayer.dashboardDataLayer.getItems()?.let { items ->
                                when (items.size) {
                                    // Kotlin's assert throws only when JVM assertions are enabled.
                                    // Otherwise an empty list just produces no navigation.
                                    0 -> assert(false) { "There should be at least one child" }
                                    1 -> {
                                        val child = items.single()
                                        val supportsLocation = child.features.supportsLocation()
                                        assert(supportsLocation) { "The only child should support location" }
                                        // The check is repeated after the assert, so with
                                        // assertions off a lone child without location support
                                        // leads nowhere instead of opening ToLocations.
                                        if (supportsLocation) {
                                            navigationState.value =
                                                MainState.NavigationAction.ToLocationBase.ToLocations(
                                                    destinationStackState.value,
                                                    child.childIdentifier,
                                                )
                                        }
                                    }

                                    else -> navigationState.value =
                                        MainState.NavigationAction.ToLocationDisambiguation(
                                            destinationStackState.value
                                        )
                                }
                            }
                        }

                        is MainAction.ChildAction.ChildTouched ->
                            navigationState.value = MainState.NavigationAction.ToChildBase.ToChild(
                                destinationStackState.value,
                                action.childIdentifier,
                            )

                        MainAction.ChildAction.ProfileOpened -> {
                            navigationState.value = MainState.NavigationAction.ToAddChildBase.ToAddChild(
                                destinationStackState.value,
                            )
                        }

                        MainAction.ChildAction.AddChildTapped ->
                            navigationState.value = MainState.NavigationAction.ToSettings(
                                destinationStackState.value,
                            )
                    }
                }
            }

            is MainAction.LocationAction ->
                if (destinationStackState.value.last() == MainState.Destination.Location2.LocationList) {
                    // Location actions only act while LocationList is on top. Both open the same
                    // wizard: CreateLocation passes a null location and EditLocation passes the
                    // existing one.
                    when (action) {
                        is MainAction.LocationAction.CreateLocation ->
                            navigationState.value =
                                MainState.NavigationAction.ToLocationBase.ToLocationWizard(
                                    destinationStackState.value,
                                    action.childIdentifier,
                                    null,
                                )

                        is MainAction.LocationAction.EditLocation ->
                            navigationState.value =
                                MainState.NavigationAction.ToLocationBase.ToLocationWizard(
                                    destinationStackState.value,
                                    action.childIdentifier,
                                    action.location,
                                )
                    }
                }

            is MainAction.RecipeAction ->
                if (destinationStackState.value.last() == MainState.Destination.Child.ChildRoot) {
                    // Recipe actions only act while ChildRoot is on top. CreateRecipe and
                    // EditRecipe share ToDeviceRuleWizard, with null or the given recipe.
                    when (action) {
                        is MainAction.RecipeAction.RestrictDeviceFunctionalityTouched ->
                            navigationState.value =
                                MainState.NavigationAction.ToChildBase.ToRestrictDeviceFunctionality(
                                    destinationStackState.value,
                                    action.childIdentifier,
                                )

                        is MainAction.RecipeAction.LaunchApplock ->
                            navigationState.value = MainState.NavigationAction.ToChildBase.ToApplock(
                                destinationStackState.value,
                                action.childIdentifier,
                            )

                        is MainAction.RecipeAction.CreateRecipe ->
                            navigationState.value =
                                MainState.NavigationAction.ToChildBase.ToDeviceRuleWizard(
                                    destinationStackState.value,
                                    action.childIdentifier,
                                    null,
                                )

                        is MainAction.RecipeAction.EditRecipe ->
                            navigationState.value =
                                MainState.NavigationAction.ToChildBase.ToDeviceRuleWizard(
                                    destinationStackState.value,
                                    action.childIdentifier,
                                    action.nonRealtimeRecipe,
                                )

                        is MainAction.RecipeAction.LaunchLocationHistory ->
                            navigationState.value =
                                MainState.NavigationAction.ToChildBase.ToLocationHistory(
                                    destinationStackState.value,
                                    action.childIdentifier,
                                )
                    }
                }

            is MainAction.BasicAction -> {
                // The stack is read once here, so the StateReset branch cuts the same list that
                // was checked.
                val stack = destinationStackState.value
                val isAddOnTop = stack.last() is MainState.Destination.Add
                assert(isAddOnTop) { "An add child destination should be on the top of the destination stack!" }
                // Like the child-selection case, this repeats the assert's check, so with
                // assertions off a non-Add top ignores the action.
                if (isAddOnTop) {
                    when (action) {
                        MainAction.BasicAction.ScreenLoaded -> navigationState.value =
                            MainState.NavigationAction.ToAddChildBase.ToSignIn(
                                destinationStackState.value,
                            )

                        MainAction.BasicAction.HistoryCleared ->
                            navigationState.value = MainState.NavigationAction.ToAddChildBase.ToQrScanning(
                                destinationStackState.value,
                            )

                        MainAction.BasicAction.StateReset ->
                            if (stack.contains(MainState.Destination.Support)) {
                                // Cuts the stack after the first Support. [Start, Support,
                                // Add…] becomes [Start, Support], and the back stack pops to
                                // R.id.dashboard while keeping it.
                                navigationState.value = MainState.NavigationAction.NavigateBackTo(
                                    stack.takeWhile { it !is MainState.Destination.Support } + MainState.Destination.Support,
                                    R.id.dashboard,
                                    popUpToInclusive = false
                                )
                            } else {
                                // Without Support in the stack, for example [Start, Add…], the
                                // next screen comes from the re-read user state through
                                // UserStateRetrieved.
                                retrieveUserState()
                            }
                    }
                }
            }

            is MainAction.LocationSupportingChildTouched ->
                navigationState.value = MainState.NavigationAction.ToLocationBase.ToLocations(
                    destinationStackState.value,
                    action.childIdentifier,
                )

            // Both actions only re-read user state. The navigation comes from the
            // UserStateRetrieved that follows.
            MainAction.RefreshRequested -> retrieveUserState()
            MainAction.SettingsOpened -> retrieveUserState()
            is MainAction.ShowErrorMessage ->
                alertState.value = MainState.ErrorAlert(
                    action.errorMessage.titleRes,
                    action.errorMessage.messageRes,
                )

            // This closes only the dialog and leaves the stack alone. It is let through the gate
            // so an alert can be dismissed while a navigation is pending.
            MainAction.BackPressed -> alertState.value = null
        }
    }

    /**
     * The signed-in flag comes from isActive and the onboarded flag from isAnalyticsEnabled, read
     * one after the other in the actor's scope. The result goes back through handleAction. If a
     * navigation is still pending when it arrives, the gate drops it, because UserStateRetrieved
     * is not exempt.
     */
    private fun retrieveUserState() {
        scope.launch {
            val isLoggedIn = dataLayer.dashboardDataLayer.isActive()
            val isOnboarded = dataLayer.settingsDataLayer.isAnalyticsEnabled()
            // send can suspend until the channel accepts the action. It runs inside the launched
            // coroutine, so the caller is never held up.
            actionChannel.send(MainAction.UserStateRetrieved(isLoggedIn, isOnboarded))
        }
    }

    /**
     * Holds the dependencies that outlive one actor. createActor adds the per-instance scope,
     * channel, ticker flow, default state and saved-state map.
     */
    class ActorFactory(
        private val dataLayer: CompositeDataLayer,
        private val analytics: AnalyticsReporter,
        private val featureFlagManager: FeatureFlagStore
    ) : BaseViewModelActor.ActorFactory<MainAction, MainState> {

        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in MainAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<MainState>>,
            defaultState: MainState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<MainAction, MainState> =
            MainViewModelActor(
                dataLayer,
                analytics,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager
            )
    }
}
