/*
 * Inputs to the location data view model: a load result, a delete result keyed by location id, a
 * dismissal, and a removal request by id.
 */
package app.location.viewmodel

import app.data.model.Result
import com.fenralio.parent.model.datalayer.JamfLocation

sealed class LocationsEvent {
    data class LocationsRetrieved(val result: Result<List<JamfLocation>>) : LocationsEvent()
    data class DeleteLocationRetrieved(
        val locationId: String,
        val result: Result<Unit>
    ) : LocationsEvent()
    object Dismissed : LocationsEvent()
    data class RemoveLocationRequested(val locationId: String) : LocationsEvent()
}
