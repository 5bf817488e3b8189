/*
 * Maps a ticker holding a DeviceRuleWizardState to the location step's parent state by passing its
 * recipe builder; any other state type makes the cast throw ClassCastException.
 */
package app.rules.viewmodel

import app.viewmodel.common.TickerState

internal object LocationSelectionStateMapper : Function1<TickerState<*>, LocationSelectionWizardParentState> {
    override fun invoke(tickerState: TickerState<*>): LocationSelectionWizardParentState {
        return LocationSelectionWizardParentState(
            (tickerState.state as DeviceRuleWizardState).recipeBuilder
        )
    }
}
