/*
 * Installs a MarkerDragListener on the map view and keeps it attached until the producer channel
 * closes, then clears the drag listener again.
 */
package app.map.markers

import com.fenralio.parent.ui.common.map.SuspendingMapView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class MarkerDragCollector(
    val mapView: SuspendingMapView,
    val pending: ProducerScope<MarkerDragEvent>
) {
    suspend fun collect() {
        val listener = MarkerDragListener(this, pending)
        mapView.execute { it.setOnMarkerDragListener(listener) }
        // Detach the drag listener once the channel is closed
        pending.awaitClose {
            // Clearing is skipped when the view holds no map at close time.
            if (mapView.map != null) {
                mapView.map!!.setOnMarkerDragListener(null)
            }
        }
    }
}
