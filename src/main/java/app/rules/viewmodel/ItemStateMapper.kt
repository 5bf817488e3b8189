/*
 * Pulls the recipe builder out of a ticker state's inner DeviceRuleWizardState into a
 * WeblockParentState; any other inner state makes the cast throw.
 */
package app.rules.viewmodel

import app.viewmodel.common.TickerState

object ItemStateMapper : (TickerState<*>) -> WeblockParentState {
    override fun invoke(tickerState: TickerState<*>): WeblockParentState {
        val state = tickerState.state as DeviceRuleWizardState
        return WeblockParentState(state.recipeBuilder)
    }
}
