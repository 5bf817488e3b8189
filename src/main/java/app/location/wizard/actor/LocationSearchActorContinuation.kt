/*
 * Builds a LocationSearchState from the query, the search results, the current-location status and
 * the pending permission and services requests. Search results decide the rows: typeahead results
 * become place rows, and only when there are none does the current-location state decide whether
 * one current-location row appears. Each request value is wrapped in an Event paired with the
 * action it belongs to.
 */
package app.location.wizard.actor

import app.data.model.LoadState
import app.recipe.PlaceTypeahead
import app.ui.text.ContextualStringLiteral
import app.ui.text.ContextualStringResource
import app.location.config.SearchRow
import app.viewmodel.common.Event
import app.location.geocode.LocationSettingsChecker.SettingsResult
import com.fenralio.parent.R

internal class LocationSearchActorContinuation(
    private val actor: LocationSearchViewModelActor
) {
    suspend operator fun invoke(query: String,
                                searchResults: LoadState<List<PlaceTypeahead>>,
                                currentLocationState: LocationSearchViewModelActor.CurrentLocationState,
                                currentLocation: Unit?,
                                locationServicesStatus: SettingsResult.Resolvable?) = LocationSearchState(
            query = query,
            items = searchResults.value.orEmpty().let { placeTypeaheads ->
                when {
                    // A missing results value counts as no results; with services enabled this
                    // gives one row whose subtitle is the known address or an empty string.
                    placeTypeaheads.isEmpty() -> when (currentLocationState) {
                        is LocationSearchViewModelActor.CurrentLocationState.LocationServicesState.LocationServicesEnabled -> listOf(
                                SearchRow.CurrentLocationRow(
                                        title = ContextualStringResource(R.string.current_location),
                                        subtitle = currentLocationState.currentLocationDataStatus.value?.address.orEmpty()))
                        // Disabled services or denied permission leave the list empty rather than
                        // offering a current-location row.
                        LocationSearchViewModelActor.CurrentLocationState.LocationServicesState.LocationServicesDisabled, LocationSearchViewModelActor.CurrentLocationState.PermissionDenied -> emptyList()
                    }
                    else -> placeTypeaheads.map {
                        SearchRow.PlaceRow(placeId = it.placeId, title = ContextualStringLiteral(it.title), subtitle = it.subtitle)
                    }
                }
            },
            locationPermissionRequest = Event(currentLocation, LocationSearchAction.LocationPermissionRequested),
            locationServicesRequest = Event(locationServicesStatus, LocationSearchAction.LocationServicesResolved)
    )
}
