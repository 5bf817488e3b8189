/*
 * Carries the parent's nullable recipe builder into date and time selection.
 */
package app.rules.viewmodel

import app.recipe.PackageItem

data class DateTimeSelectionParentState(
    val recipeBuilder: PackageItem?
)
