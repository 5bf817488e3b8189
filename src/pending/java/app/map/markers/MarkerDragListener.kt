package app.map.markers

import android.os.RemoteException
import app.recipe.Coordinate
import com.google.android.gms.maps.model.RuntimeRemoteException
import f.d.a.b.i.a.b
import f.d.a.b.i.h.h
import u0.a.c2.r

class MarkerDragListener(
    private val collector: MarkerDragCollector,
    private val scope: r<MarkerDragEvent>
) : b {
    private fun sendEvent(marker: h, constructor: (key: String, coordinate: Coordinate) -> MarkerDragEvent) {
        val keys = collector.mapView.overlayKeys
        val key = marker.a()
        // getValue throws if the marker is not registered under the MARKER type. The lookup runs
        // before the block, so an unknown marker fails here and nothing reaches scope.
        val key2 = keys.getValue(Pair(MapObjectItem.ItemType.MARKER, key)) as String
        f.d.a.d.a.T2(scope) {
            val mLatLng = try {
                marker.a.B0()
            } catch (e: RemoteException) {
                // RemoteException is rethrown as the map SDK's unchecked RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
            val _latLng = f.d.a.d.a.w4(mLatLng)
            val _res = constructor(key2, _latLng)
            scope.o(_res)
        }
    }

    /**
     * The three callbacks differ only in the event built: a is Ended, b is Started and c is
     * Dragged.
     */
    override fun a(marker: h) {
        sendEvent(marker) { key, coordinate ->
            MarkerDragEvent.EndedEvent(key, coordinate)
        }
    }

    override fun b(marker: h) {
        sendEvent(marker) { key, coordinate ->
            MarkerDragEvent.StartedEvent(key, coordinate)
        }
    }

    override fun c(marker: h) {
        sendEvent(marker) { key, coordinate ->
            MarkerDragEvent.DraggedEvent(key, coordinate)
        }
    }
}
