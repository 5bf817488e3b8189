package app.di.context

import app.data.model.Result
import app.recipe.Place
import app.recipe.PlaceTypeahead

/**
 * Searches places by text, and gives a found place's address and coordinate by its id.
 */
interface PlacesDataLayer {
    suspend fun searchForPlaces(query: String): Result<List<PlaceTypeahead>>
    suspend fun getPlace(placeId: String): Result<Place>
}
