/*
 * Extracts allowedAppsParentState from a ticker state whose inner state must be
 * RealtimeRecipeState.
 */
package app.viewmodel.child

import app.viewmodel.common.TickerState

private object ItemsSelector : (TickerState<*>)->Any? {
    override fun invoke(tickerState: TickerState<*>):Any? = (tickerState.state as RealtimeRecipeState).allowedAppsParentState
}
