/*
 * Picks restrictDeviceFunctionalityParentState out of a ticker state; its state must be a
 * RealtimeRecipeState, otherwise the cast throws.
 */
package app.viewmodel.child

import app.viewmodel.common.TickerState

internal object StateFieldSelector : (TickerState<*>) -> Any? {

    override fun invoke(p1: TickerState<*>): Any? {
        return (p1.state as RealtimeRecipeState).restrictDeviceFunctionalityParentState
    }

}
