/*
 * Removes every object from a GoogleMap and then empties the view's overlay and overlay-key
 * tables, so those tables stay in step with the map.
 */
package app.map.markers

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.fenralio.parent.ui.common.map.SuspendingMapView

internal class MapClearer(private val view: SuspendingMapView): Function1<GoogleMap, Unit> {
    override fun invoke(map: GoogleMap) {
        try {
            map.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Reached only when map.clear() succeeded, because a remote failure is rethrown and leaves
        // both tables untouched.
        view.overlays.clear()
        view.overlayKeys.clear()
    }
}
