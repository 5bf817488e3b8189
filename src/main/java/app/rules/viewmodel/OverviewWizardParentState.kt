/*
 * Overview state: the possibly null recipe builder and whether the rule is being saved.
 */
package app.rules.viewmodel

import app.recipe.PackageItem

data class OverviewWizardParentState(
    val recipeBuilder: PackageItem?,
    val isSavingRule: Boolean
)
