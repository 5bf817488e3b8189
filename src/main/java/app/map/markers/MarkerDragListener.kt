/*
 * Turns GoogleMap marker drag callbacks into MarkerDragEvent values sent on the collector's
 * producer channel. Each callback looks up the marker's overlay key in the map view's overlayKeys.
 * It then launches a coroutine in the producer scope that reads the marker position, converts it
 * to a Coordinate, builds the event and sends it.
 */
package app.map.markers

import android.os.RemoteException
import app.recipe.Coordinate
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class MarkerDragListener(
    private val collector: MarkerDragCollector,
    private val scope: ProducerScope<MarkerDragEvent>
) : GoogleMap.OnMarkerDragListener {
    private fun sendEvent(marker: Marker, constructor: (key: String, coordinate: Coordinate) -> MarkerDragEvent) {
        val keys = collector.mapView.overlayKeys
        val key = marker.id
        // getValue throws NoSuchElementException when the marker id is not registered under the
        // MARKER item type, so unknown markers fail in the callback itself.
        val key2 = keys.getValue(Pair(MapObjectItem.ItemType.MARKER, key)) as String
        // The position is read inside the coroutine, so it is the value when the coroutine runs,
        // which may be after the callback has returned.
        scope.launch {
            val mLatLng = try {
                marker.position
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val _latLng = mLatLng.toCoordinate()
            val _res = constructor(key2, _latLng)
            scope.send(_res)
        }
    }

    /**
     * The three callbacks differ only in the event built: Ended, Started or Dragged.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        sendEvent(marker) { key, coordinate ->
            MarkerDragEvent.Ended(key, coordinate)
        }
    }

    override fun onMarkerDragStart(marker: Marker) {
        sendEvent(marker) { key, coordinate ->
            MarkerDragEvent.Started(key, coordinate)
        }
    }

    override fun onMarkerDrag(marker: Marker) {
        sendEvent(marker) { key, coordinate ->
            MarkerDragEvent.Dragged(key, coordinate)
        }
    }
}
