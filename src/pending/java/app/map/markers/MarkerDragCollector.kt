package app.map.markers

import com.fenralio.parent.ui.common.map.SuspendingMapView
import u0.a.c2.o
import u0.a.c2.r

class MarkerDragCollector(
    val mapView: SuspendingMapView,
    val pending: r<MarkerDragEvent>
) {
    suspend fun collect() {
        val listener = MarkerDragListener(this, pending)
        mapView.onMap { it.b(listener) }
        // Detach the drag listener once the channel is closed
        o.a(pending) {
            // Closing before the map exists leaves nothing to detach, so requireMap is only
            // reached once a map is set.
            if (mapView.map != null) {
                SuspendingMapView.requireMap(mapView).b(null)
            }
        }
    }
}
