/*
 * Sets a GoogleMap's map type from the googleMapType of a MapType setting when invoked as a
 * function, and rethrows a RemoteException as RuntimeRemoteException.
 */
package app.map.markers

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.GoogleMap

class MapTypeApplier(private val settings: MapType) : Function1<GoogleMap, Unit> {
    override fun invoke(googleMap: GoogleMap) {
        val value: Int = settings.googleMapType
        try {
            googleMap.mapType = value
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
