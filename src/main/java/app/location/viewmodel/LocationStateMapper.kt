/*
 * Copies a LocationDataState's load status and refreshing flag into a
 * LocationsLocationDataParentState, the type the locations actor takes as its parent state; any
 * other state type fails the cast.
 */
package app.location.viewmodel

import app.viewmodel.common.TickerState

object LocationStateMapper : (TickerState<LocationDataState>) -> LocationsLocationDataParentState {
    override fun invoke(tickerState: TickerState<LocationDataState>): LocationsLocationDataParentState {
        val state: LocationDataState = tickerState.state as LocationDataState
        return LocationsLocationDataParentState(
            state.locationsDataStatus,
            state.showRefreshing
        )
    }
}
