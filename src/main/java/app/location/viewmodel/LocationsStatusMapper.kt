/*
 * Reduces the ticker's LocationDataState to an OverviewLocationDataState holding only the location
 * load status; other state types fail the cast.
 */
package app.location.viewmodel

import app.rules.viewmodel.OverviewLocationDataState
import app.viewmodel.common.TickerState

object LocationsStatusMapper : (TickerState<*>) -> OverviewLocationDataState {
    override fun invoke(tickerState: TickerState<*>): OverviewLocationDataState {
        val state: LocationDataState = tickerState.state as LocationDataState
        return OverviewLocationDataState(
            state.locationsDataStatus,
        )
    }
}
