/*
 * Projects a ticker's DeviceRuleWizardState into MotionSelectionParentState, carrying only the
 * recipe builder.
 */
package app.rules.viewmodel

import app.viewmodel.common.TickerState

internal object SelectionItemMapper : (TickerState<*>) -> MotionSelectionParentState {
    override fun invoke(it: TickerState<*>): MotionSelectionParentState {
        // The cast throws ClassCastException when the ticker holds another state type.
        val storeState: DeviceRuleWizardState = it.state as DeviceRuleWizardState

        return MotionSelectionParentState(storeState.recipeBuilder)
    }
}
