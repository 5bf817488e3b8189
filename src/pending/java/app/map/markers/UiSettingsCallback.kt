package app.map.markers

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * Adapts a callback that takes UI settings into a function that runs on the map.
 */
internal class UiSettingsCallback(private val callback: (f.d.a.b.i.f_2) -> Unit) : Function1<f.d.a.b.i.a, Unit> {
    override fun invoke(map: f.d.a.b.i.a) {
        // The map's UI settings are created once and cached on the map.
        val uiSettings = try {
            if (map.b == null) {
                map.b = f.d.a.b.i.f_2(map.a.n())
            }
            map.b
        } catch (e: RemoteException) {
            // Remote failures surface as the unchecked RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
        callback(uiSettings)
    }
}
