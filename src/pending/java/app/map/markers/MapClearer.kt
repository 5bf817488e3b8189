package app.map.markers

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.fenralio.parent.ui.common.map.SuspendingMapView

internal class MapClearer(private val view: SuspendingMapView): Function1<f.d.a.b.i.a, Unit> {
    override fun invoke(map: f.d.a.b.i.a) {
        try {
            map.a.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // If clearing the map throws, these overlay records stay as they were.
        view.overlays.clear()
        view.overlayKeys.clear()
    }
}
