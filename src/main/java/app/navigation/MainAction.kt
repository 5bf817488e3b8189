/*
 * Declares every action the main navigation flow accepts. Child, recipe, location and basic screen
 * events are grouped into nested sealed families, and navigation, back, settings, refresh, login
 * state and errors sit at the top level. Because the hierarchy is sealed, a when over MainAction
 * can be exhaustive.
 */
package app.navigation

import app.recipe.ErrorType
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.JamfLocation
import com.fenralio.parent.model.datalayer.Recipe

sealed class MainAction {
    /**
     * Carries the whole destination stack; MainActorInitializer passes an empty list when there is
     * no navigation.
     */
    data class NavigatedTo(val destinationStack: List<MainState.Destination>) : MainAction()

    object BackPressed : MainAction()

    object SettingsOpened : MainAction()

    object ScreenOpened : MainAction()

    /**
     * Both flags arrive together, so one action delivers both login and onboarding status.
     */
    data class UserStateRetrieved(
        val isLoggedIn: Boolean,
        val isOnboarded: Boolean,
    ) : MainAction()

    /**
     * Actions for picking a child, clearing the selection, adding a child or opening a profile.
     */
    sealed class ChildAction : MainAction() {
        object ProfileOpened : ChildAction()
        data class ChildTouched(
            val childIdentifier: ChildIdentifier,
        ) : ChildAction()
        object ChildSelectionCleared : ChildAction()

        object AddChildTapped : ChildAction()
    }

    /**
     * Each recipe action names its target child; EditRecipe also carries the existing non-realtime
     * recipe to change.
     */
    sealed class RecipeAction : MainAction() {
        data class EditRecipe(val childIdentifier: ChildIdentifier, val nonRealtimeRecipe: Recipe.NonRealtimeRecipe) : RecipeAction()

        data class LaunchApplock(
            val childIdentifier: ChildIdentifier,
        ) : RecipeAction()

        data class LaunchLocationHistory(
            val childIdentifier: ChildIdentifier,
        ) : RecipeAction()

        data class CreateRecipe(val childIdentifier: ChildIdentifier) : RecipeAction()

        data class RestrictDeviceFunctionalityTouched(
            val childIdentifier: ChildIdentifier,
        ) : RecipeAction()
    }

    sealed class LocationAction : MainAction() {
        data class CreateLocation(val childIdentifier: ChildIdentifier) : LocationAction()
        data class EditLocation(val childIdentifier: ChildIdentifier, val location: JamfLocation) : LocationAction()
    }

    sealed class BasicAction : MainAction() {
        object HistoryCleared : BasicAction()

        object ScreenLoaded : BasicAction()

        object StateReset : BasicAction()
    }

    object RefreshRequested : MainAction()

    data class ShowErrorMessage(val errorMessage: ErrorType) : MainAction()

    data class LocationSupportingChildTouched(val childIdentifier: ChildIdentifier) : MainAction()
}
