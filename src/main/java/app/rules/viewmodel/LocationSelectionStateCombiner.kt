/*
 * Builds the location step's view state from the wizard's recipe builder and the parent's location
 * data. Rows come from the loaded locations, and each location the builder already holds is
 * checked. The back/close choice follows the owner's isEnabled flag. Next is enabled only once at
 * least one location is chosen.
 */
package app.rules.viewmodel

import app.recipe.LocationRecipeBuilder
import app.ui.child.rules.LocationListItem

class LocationSelectionStateCombiner constructor(private val owner: LocationSelectionViewModelActor) {

    suspend operator fun invoke(
        wizardParentState: LocationSelectionWizardParentState,
        locationDataParentState: LocationSelectionState
    ): LocationSelectionViewState {
        val recipeBuilder = wizardParentState.recipeBuilder
        val locationRecipeBuilder = recipeBuilder as? LocationRecipeBuilder
        val locationDataParentStatus = locationDataParentState.locationsDataStatus

        // The list is empty when the builder is not a LocationRecipeBuilder or no data has arrived
        // yet (null value). An empty loaded list gives a single NoLocationsRow instead. For
        // example, data [a, b] with builder locations {a} gives two rows, and only a is checked.
        val locationItems: List<LocationListItem> =
            if (locationRecipeBuilder == null) {
                emptyList()
            } else {
                locationDataParentStatus.value
                    ?.let { locations ->
                        when {
                            locations.isEmpty() ->
                                listOf(LocationListItem.NoLocationsRow)
                            else ->
                                locations
                                    .map { location ->
                                        LocationListItem.LocationRow(
                                            locationId = location.id,
                                            title = location.description,
                                            subtitle = location.name,
                                            isChecked = locationRecipeBuilder.locations
                                                .contains(location.id),
                                        )
                                    }
                        }
                    } ?: emptyList()
            }
        val showRefreshing = locationDataParentState.showRefreshing
        // Close when the owner is enabled, Back otherwise.
        val backCloseButton = if (owner.isEnabled) {
            LocationSelectionViewState.BackCloseButton.Close
        } else {
            LocationSelectionViewState.BackCloseButton.Back
        }
        val isNextButtonEnabled = when {
            // Recipe must be LocationRecipeBuilder
            locationRecipeBuilder == null -> false
            // Enable only if location selected
            else -> locationRecipeBuilder.locations.isNotEmpty()
        }
        return LocationSelectionViewState(
            locationItems,
            backCloseButton,
            isNextButtonEnabled,
            showRefreshing,
        )
    }
}
