package app.location.wizard.actor

import app.recipe.LocationBuilder

/**
 * Same fields as LocationWizardState except navigation.
 */
data class LocationConfigParentState(
    val isEditingLocation: Boolean,
    val locationBuilder: LocationBuilder,
    val isSavingLocation: Boolean,
)
