/*
 * Location history actions: a loading marker, and a retrieval carrying the Result of fetching
 * LocationHistory entries.
 */
package app.viewmodel.child

import app.data.model.Result
import app.recipe.LocationHistory

sealed class LocationHistoryAction {

    object LocationHistoryLoading : LocationHistoryAction()

    data class LocationHistoryRetrieved(val result: Result<List<LocationHistory>>) :
        LocationHistoryAction() {}
}
