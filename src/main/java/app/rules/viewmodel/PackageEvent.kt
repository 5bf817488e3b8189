/*
 * Package selection events: a category touched, a deselection, or a cleared selection.
 */
package app.rules.viewmodel

import app.recipe.AppCategory

sealed class PackageEvent {
   data class PackageTouched(val packageType: AppCategory) : PackageEvent()
   object PackageDeselected : PackageEvent()
   object PackageCleared : PackageEvent()
}
