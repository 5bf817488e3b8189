/*
 * Package selection state: the possibly null recipe builder and the package categories.
 */
package app.rules.viewmodel

import app.recipe.AppCategory
import app.recipe.PackageItem

data class PackageSelectionParentState(
    val recipeBuilder: PackageItem?,
    val packages: List<AppCategory>
)
