/*
 * Holds the wizard's recipe builder for location selection, or null when absent.
 */
package app.rules.viewmodel

import app.recipe.PackageItem

data class LocationSelectionWizardParentState(
    val recipeBuilder: PackageItem?
)
