/*
 * Does reverse geocoding on the injected dispatcher, so the blocking Geocoder call stays off the
 * caller's thread. getAddressFromLocation asks for at most one result and returns that result, or
 * null.
 */
package app.location.geocode

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CoGeocoderImpl(
    context: Context,
    locale: Locale,
    private val dispatcher: CoroutineDispatcher,
) : CoGeocoder {
    /**
     * The Geocoder is created on the first lookup from the constructor's context and locale, then
     * reused for later calls.
     */
    private val geocoderLazy: Lazy<Geocoder> = lazy { Geocoder(context, locale) }

    /**
     * With maxResults 1, the list holds zero or one address; an empty list gives null.
     */
    override suspend fun getAddressFromLocation(location: Location, locale: Locale) =
        getAddressListFromLocation(location.latitude, location.longitude, locale, 1).firstOrNull()

    suspend fun getAddressListFromLocation(
        latitude: Double,
        longitude: Double,
        locale: Locale,
        maxResults: Int
    ): List<Address> =
        withContext(dispatcher) {
            geocoderLazy.value.getFromLocation(latitude, longitude, maxResults)
                .orEmpty() // null when there is no backend or no match: no address
        }
}
