/*
 * Parent state for motion selection, holding a recipe builder item that may be null.
 */
package app.rules.viewmodel

import app.recipe.PackageItem

data class MotionSelectionParentState(
    val recipeBuilder: PackageItem?
)
