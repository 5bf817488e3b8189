/*
 * Projects a ticker's DeviceRuleWizardState into the overview state. It keeps only the recipe
 * builder and the flag that the rule is being saved.
 */
package app.rules.viewmodel

import app.viewmodel.common.TickerState

internal object OverviewWizardMapper : (TickerState<*>) -> OverviewWizardParentState {
    override fun invoke(it: TickerState<*>): OverviewWizardParentState {
        // The cast throws ClassCastException if the ticker holds any other state type.
        val storeState: DeviceRuleWizardState = it.state as DeviceRuleWizardState

        return OverviewWizardParentState(
            storeState.recipeBuilder,
            storeState.isSavingRule
        )
    }
}
