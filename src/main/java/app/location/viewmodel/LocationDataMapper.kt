/*
 * Turns a ticker state holding LocationDataState into a LocationSelectionState with the same load
 * status and refreshing flag.
 */
package app.location.viewmodel

import app.rules.viewmodel.LocationSelectionState
import app.viewmodel.common.TickerState

object LocationDataMapper : (TickerState<*>) -> LocationSelectionState {
    override fun invoke(tickerState: TickerState<*>): LocationSelectionState {
        // Throws ClassCastException if the ticker holds any other state type.
        val state: LocationDataState = tickerState.state as LocationDataState
        return LocationSelectionState(
            state.locationsDataStatus,
            state.showRefreshing
        )
    }
}
