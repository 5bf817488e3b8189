package app.rules.viewmodel

import app.recipe.LocationRecipeBuilder
import app.recipe.NamedBuilder
import app.recipe.AppCategory
import app.recipe.PackageProvider
import app.recipe.Schedulable
import app.ui.text.ContextualScheduleString
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.JamfLocation

/**
 * Transforms wizard state and location data state into a [OverviewState], so that it can be displayed by the ui.
 * @param viewModel The view model that this class is associated with.
 */
class OverviewStateActor(private val viewModel: LocationWizardActor) {

    /**
     * Enables the save button when the rule has a name. Converts data from the wizard state and location data state into values in [OverviewState],
     * then returns the updated [OverviewState].
     * @param wizardState The parent state of the wizard.
     * @param locationDataState State containing information about locations, used to convert location IDs to [JamfLocation] objects with display values.
     */
    suspend operator fun invoke(wizardState: OverviewWizardParentState, locationDataState: OverviewLocationDataState): OverviewState {
        val saveButtonEnabled: Boolean
        // A builder without a name gives an empty string, which keeps the save button disabled.
        val name = (wizardState.recipeBuilder as? NamedBuilder)?.name ?: ""
        // There is no else branch, so a new PackageCategory will not compile until it gets a label
        // here.
        val deviceType = when ((wizardState.recipeBuilder as? PackageProvider)?.packageSpec?.category) {
            AppCategory.CUSTOM -> R.string.custom
            AppCategory.SOCIAL -> R.string.package_social_networking
            AppCategory.ENTERTAINMENT -> R.string.package_entertainment
            AppCategory.GAMES -> R.string.package_games
            AppCategory.COMMUNICATE -> R.string.package_communication
            AppCategory.SHOPPING -> R.string.package_shopping
            AppCategory.MUSIC -> R.string.package_music
            null -> null
        }
        val schedule = (wizardState.recipeBuilder as? Schedulable)?.schedule?.let { ContextualScheduleString(it) }

        // Ids with no matching location are dropped, and so are all ids when no locations are
        // loaded. Order follows the builder's ids.
        val locationNames = (wizardState.recipeBuilder as? LocationRecipeBuilder)?.locations?.mapNotNull { id ->
            locationDataState.locationsDataStatus.value?.firstOrNull { location ->
                location.id == id
            }
        }

        // Descriptions are joined with a comma and a space, so two locations give "Home, School".
        // A builder that is not a location builder gives null.
        val description = locationNames?.joinToString(", ") { it.description }

        saveButtonEnabled = !name.isNullOrEmpty()

        val backCloseButton = if (viewModel.isEnabled) {
            OverviewState.BackCloseButton.Close
        } else {
            OverviewState.BackCloseButton.Back
        }

        return OverviewState(name, deviceType, schedule, description, saveButtonEnabled, backCloseButton)
    }
}
