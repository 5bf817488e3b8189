/*
 * Reads applockParentState from a ticker state, and throws ClassCastException if the state is not
 * a RealtimeRecipeState.
 */
package app.viewmodel.child

import app.viewmodel.common.TickerState

internal object ChildStateSelector2 : (TickerState<*>) -> Any? {
    override fun invoke(tickerState: TickerState<*>): Any? =
        (tickerState.state as RealtimeRecipeState).applockParentState
}
