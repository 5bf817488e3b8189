package app.location.viewmodel

import app.viewmodel.common.TickerState

object LocationStateMapper : (TickerState) -> LocationsParentState {
    override fun invoke(tickerState: TickerState): LocationsParentState {
        // Cast fails with ClassCastException for any other ticker state type.
        val state: LocationDataState = tickerState.state as LocationDataState
        return LocationsParentState(
            state.locationsDataStatus,
            state.showRefreshing
        )
    }
}
