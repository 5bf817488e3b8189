package app.map.markers

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import f.d.a.b.i.a

/**
 * Applies settings.googleMapType to the map on every invoke. A RemoteException surfaces as
 * RuntimeRemoteException.
 */
class MapTypeApplier(private val settings: MapType) : Function1<a, Unit> {
    override fun invoke(googleMap: a) {
        val value: Int = settings.googleMapType
        try {
            googleMap.a.g(value)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
