/*
 * Works out which rule types a device offers from its feature set and a location flag, and returns
 * them wrapped in DeviceRuleTypeState, in the fixed order Location, Motion, DateTime, AdHoc.
 */
package app.rules.viewmodel

import app.featureflags.supportsLocationRules
import app.recipe.Features
import app.ui.child.rules.RuleType

class DeviceRuleTypeFilterCoroutine(
    private val rule: Features?,
    private val enabledFlag: Boolean
) {
    operator fun invoke(): DeviceRuleTypeState {
        // With a null feature set this is empty, so Motion, DateTime and AdHoc are all left out.
        val options = rule?.recipeTypes ?: setOf()
        // listOfNotNull drops each null branch; for example, recipe types {MOTION, AD_HOC} with
        // enabledFlag false give [Motion, AdHoc].
        return DeviceRuleTypeState(
            listOfNotNull(
                if (rule.supportsLocationRules() && enabledFlag) {
                    RuleType.Location
                } else {
                    null
                },
                if (options.contains(Features.RecipeType.MOTION)) {
                    RuleType.Motion
                } else {
                    null
                },
                if (options.contains(Features.RecipeType.SCHEDULED)) {
                    RuleType.DateTime
                } else {
                    null
                },
                if (options.contains(Features.RecipeType.AD_HOC)) {
                    RuleType.AdHoc
                } else {
                    null
                }
            )
        )
    }
}
