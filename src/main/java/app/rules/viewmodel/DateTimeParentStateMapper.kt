/*
 * Builds the date and time step's parent state from the wizard's recipe builder; the cast throws
 * ClassCastException unless the ticker holds a DeviceRuleWizardState.
 */
package app.rules.viewmodel

import app.viewmodel.common.TickerState

internal object DateTimeParentStateMapper : Function1<TickerState<*>, DateTimeSelectionParentState> {
    override fun invoke(tickerState: TickerState<*>): DateTimeSelectionParentState {
        return DateTimeSelectionParentState(
            (tickerState.state as DeviceRuleWizardState).recipeBuilder
        )
    }
}
