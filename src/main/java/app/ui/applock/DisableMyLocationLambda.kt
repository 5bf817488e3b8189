/*
 * Hides the map's my-location button, and rethrows a RemoteException from the settings call
 * wrapped in the unchecked RuntimeRemoteException.
 */
package app.ui.applock

import android.os.RemoteException
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.RuntimeRemoteException

internal object DisableMyLocationLambda : (UiSettings) -> Unit {
    override fun invoke(map: UiSettings) {
        try {
            map.isMyLocationButtonEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
