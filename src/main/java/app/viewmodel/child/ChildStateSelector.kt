/*
 * Selector that reads scaffoldState from the DeviceRulesState held inside a ticker state.
 */
package app.viewmodel.child

import app.viewmodel.common.TickerState

object ChildStateSelector : (TickerState<DeviceRulesState>) -> ChildScreenEvent {
    override fun invoke(tickerState: TickerState<DeviceRulesState>) = (tickerState.state as DeviceRulesState).scaffoldState
}
