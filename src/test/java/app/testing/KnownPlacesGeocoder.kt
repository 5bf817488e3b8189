package app.testing

import android.location.Address
import android.location.Geocoder
import android.location.Location
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.util.Locale

/**
 * Feeds android.location.Geocoder (through Robolectric's shadow mechanism: `@Config(shadows = [KnownPlacesGeocoder::class])`)
 * with the places a run names in [places], so the app's own geocoder path runs on them: a name search lists the known
 * places whose name or address lines hold the query, a point finds the nearest known place within 1 km.
 */
@Implements(Geocoder::class)
class KnownPlacesGeocoder {
    companion object {
        /** The places the geocoder knows in this run. */
        val places = mutableListOf<Address>()

        fun place(name: String, line: String, lat: Double, lng: Double) = Address(Locale.US).apply {
            featureName = name
            setAddressLine(0, line)
            latitude = lat
            longitude = lng
        }

        @JvmStatic @Implementation fun isPresent() = true

        @JvmStatic @Resetter fun reset() = places.clear()
    }

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> = places.filter { address ->
        (listOf(address.featureName) + (0..address.maxAddressLineIndex).map(address::getAddressLine))
            .any { it?.contains(locationName, ignoreCase = true) == true }
    }.take(maxResults)

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        fun distance(address: Address) = FloatArray(1).also { Location.distanceBetween(latitude, longitude, address.latitude, address.longitude, it) }[0]
        return places.filter { distance(it) <= 1000f }.sortedBy(::distance).take(maxResults)
    }
}
