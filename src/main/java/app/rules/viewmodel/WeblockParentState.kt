/*
 * Parent state for the website block step, holding an optional package item.
 */
package app.rules.viewmodel

import app.recipe.PackageItem

data class WeblockParentState(val recipeBuilder: PackageItem?)
