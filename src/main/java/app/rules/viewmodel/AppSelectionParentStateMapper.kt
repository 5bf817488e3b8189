/*
 * Projects a ticker's wizard state to AppSelectionParentState by copying its recipe; the cast
 * throws ClassCastException unless the ticker holds a DeviceRuleWizardState.
 */
package app.rules.viewmodel

import app.viewmodel.common.TickerState

internal object AppSelectionParentStateMapper : Function1<TickerState<*>, AppSelectionParentState> {
    override fun invoke(tickerState: TickerState<*>): AppSelectionParentState {
        return AppSelectionParentState(
            (tickerState.state as DeviceRuleWizardState).recipe
        )
    }
}
