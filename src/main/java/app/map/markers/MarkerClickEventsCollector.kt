/*
 * Turns marker clicks on a SuspendingMapView into events sent to a producer channel, installing a
 * click listener and removing it when the channel closes.
 */
package app.map.markers

import com.fenralio.parent.ui.common.map.SuspendingMapView
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class MarkerClickEventsCollector<T>(
    private val view: SuspendingMapView,
    private val block: ((T) -> Unit, String) -> Boolean
) {
    suspend fun collect(scope: ProducerScope<T>) {
        scope.run {
            // getValue throws if the clicked marker has no entry in overlayKeys.
            val listener = GoogleMap.OnMarkerClickListener { marker ->
                val id = view.overlayKeys.getValue(MapObjectItem.ItemType.MARKER to marker.id)
                // Sends are launched in the scope so the listener never suspends; block's Boolean
                // becomes the listener's return value.
                block({ event -> launch { send(event) } }, id)
            }
            view.execute { it.setOnMarkerClickListener(listener) }
            // Suspends until the channel closes, then clears the listener if the map still exists.
            awaitClose {
                view.map?.setOnMarkerClickListener(null)
            }
        }
    }
}
