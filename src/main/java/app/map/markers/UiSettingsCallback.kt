package app.map.markers

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * Adapts a callback that takes UI settings into a function that runs on the map.
 */
internal class UiSettingsCallback(private val callback: (UiSettings) -> Unit) : Function1<GoogleMap, Unit> {
    override fun invoke(map: GoogleMap) {
        // The map's UI settings are created once and cached on the map.
        val uiSettings = try {
            map.uiSettings
        } catch (e: RemoteException) {
            // Remote failures surface as the unchecked RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
        callback(uiSettings)
    }
}
