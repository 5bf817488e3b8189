/*
 * Defines the actions the location search actor handles, grouped as user input, location-services
 * requests and results coming back from data calls. Actions that carry data hold a Result or
 * SettingsResult, so a single action type serves both outcomes of each call.
 */
package app.location.wizard.actor

import app.data.model.Result
import app.recipe.Place
import app.recipe.PlaceTypeahead
import app.location.geocode.LocationSettingsChecker.SettingsResult

sealed class LocationSearchAction {
    // User input
    object SearchOpened : LocationSearchAction()
    data class SearchQueryUpdated(val query: String) : LocationSearchAction()
    object SearchCleared : LocationSearchAction()
    object SearchClosed : LocationSearchAction()
    data class SearchResultTouched(val placeId: String) : LocationSearchAction()
    object LocationPermissionRequested : LocationSearchAction()
    object SearchRefreshed : LocationSearchAction()

    // Location services
    object LocationServicesRequested : LocationSearchAction()
    object LocationServicesResolved : LocationSearchAction()

    // Data retrieved
    data class SearchResultsRetrieved(val result: Result<List<PlaceTypeahead>>) : LocationSearchAction()
    data class CurrentLocationRetrieved(val result: Result<Place>) : LocationSearchAction()
    data class LocationSettingsRetrieved(val result: SettingsResult) : LocationSearchAction()
    /**
     * Carries the place name alongside the place result, so both reach the handler together.
     */
    data class GetPlaceRetrieved(val name: String, val result: Result<Place>) : LocationSearchAction()
}
