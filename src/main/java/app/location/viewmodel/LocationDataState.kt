/*
 * Immutable state for the locations view model: the location list load status plus the refresh
 * indicator flag.
 */
package app.location.viewmodel

import app.data.model.LoadState
import com.fenralio.parent.model.datalayer.JamfLocation

data class LocationDataState(
    val locationsDataStatus: LoadState<List<JamfLocation>>,
    val showRefreshing: Boolean,
) {
    companion object {
        /**
         * Initial state: loading with no data yet, and the refresh indicator hidden.
         */
        val DEFAULT = LocationDataState(LoadState.Loading(null), false)
    }
}
