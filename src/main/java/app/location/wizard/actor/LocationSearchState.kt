/*
 * Holds what the search screen renders: the query text, the rows and two requests for location
 * permission and location services. EMPTY is the starting state, with an empty query, no rows and
 * null request values.
 */
package app.location.wizard.actor

import app.location.config.SearchRow
import app.viewmodel.common.Event
import app.location.geocode.LocationSettingsChecker.SettingsResult

data class LocationSearchState(val query: String,
                               val items: List<SearchRow>,
                               val locationPermissionRequest: Event<LocationSearchAction, Unit?>,
                               val locationServicesRequest: Event<LocationSearchAction, SettingsResult.Resolvable?>) {
    companion object {
        val EMPTY = LocationSearchState("", emptyList(), Event(null, LocationSearchAction.LocationPermissionRequested), Event(null, LocationSearchAction.LocationServicesResolved))
    }
}
