/*
 * Looks up places by free text through the platform Geocoder and keeps each returned Address under
 * an id, so getPlace can later turn it into a Place. searchForPlaces runs the blocking lookup on
 * the IO dispatcher and stores up to five results in the shared found map. getPlace reads that map
 * back. Every read and write holds the map's own lock.
 */
package app.di.context

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.data.model.Result
import app.recipe.Coordinate
import app.recipe.Place
import app.recipe.PlaceTypeahead
import app.util.toFailure
import java.io.IOException
import java.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finds places with the platform [Geocoder]. Ids are issued per search (the clock's millis and the
 * result's position), and getPlace answers for the places of the searches made so far.
 */
class DefaultPlacesDataLayer(
    private val context: Context,
    private val clock: Clock
) : PlacesDataLayer {
    private val found = mutableMapOf<String, Address>()

    override suspend fun searchForPlaces(query: String): Result<List<PlaceTypeahead>> {
        val addresses = try {
            @Suppress("DEPRECATION")
            withContext(Dispatchers.IO) { Geocoder(context).getFromLocationName(query, 5) }.orEmpty()
        } catch (e: IOException) {
            // Only IOException becomes a failure result; any other exception from the geocoder
            // propagates to the caller.
            return e.toFailure()
        }
        // Example: two results from a search at millis 5000 get the ids 5000-0 and 5000-1.
        val searchId = clock.millis()
        return Result.Success(addresses.mapIndexed { index, address ->
            val placeId = "$searchId-$index"
            synchronized(found) { found[placeId] = address }
            val lines = address.lines()
            // The title falls back to the first address line, or an empty string when there are no
            // lines. The subtitle joins all lines with commas.
            PlaceTypeahead(placeId, address.featureName ?: lines.firstOrNull().orEmpty(), lines.joinToString(", "))
        })
    }

    override suspend fun getPlace(placeId: String): Result<Place> {
        val address = synchronized(found) { found[placeId] }
            ?: return NoSuchElementException("No place $placeId").toFailure()
        return Result.Success(Place(address.lines().joinToString(", "), Coordinate(address.latitude, address.longitude)))
    }

    /**
     * maxAddressLineIndex is -1 when the address has no lines, which makes the range and the list
     * empty.
     */
    private fun Address.lines() = (0..maxAddressLineIndex).map { getAddressLine(it) }
}
