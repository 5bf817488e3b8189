package app.rules.viewmodel

import app.recipe.AppCategory
import app.recipe.PackageItem

/**
 * recipeBuilder may be null; packages is never null but may be empty.
 */
internal data class PackageSelectionParentState(
    val recipeBuilder: PackageItem?,
    val packages: List<AppCategory>
)
