/*
 * Declares a suspending lookup of at most one address for a location.
 */
package app.location.geocode

import android.location.Address
import android.location.Location
import java.util.Locale

interface CoGeocoder {
    suspend fun getAddressFromLocation(location: Location, locale: Locale): Address?
}
