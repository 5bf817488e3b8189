/*
 * Reconciles the objects already drawn on a SuspendingMapView with a target set of bindings keyed
 * by string, when invoked with a GoogleMap. Each key found in the view's overlays, in the target
 * map or in both falls into one of three cases. For a key on both sides the object is updated in
 * place through its setters when the kinds match, and otherwise removed and added again. A key
 * only in the target is added, and a key only in the view is removed. Every setter's
 * RemoteException is rethrown as RuntimeRemoteException.
 */
package app.map.markers

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.fenralio.parent.ui.common.map.SuspendingMapView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MarkerSyncApplier(
    private val mapView: SuspendingMapView,
    private val markers: Map<String, MapBinding>
) : Function1<GoogleMap, Unit> {
    override fun invoke(googleMap: GoogleMap) {
        val mapView = mapView
        // Set plus builds a new set, so adding or removing overlays inside the loop does not
        // change what is iterated. For example, overlays {a, b} and markers {b, c} give the keys
        // a, b and c.
        val allOverlayLayers = mapView.overlays.keys +
            markers.keys

        for (overlay in allOverlayLayers) {
            val localOverlay = mapView.overlays[overlay]
            val map = markers[overlay]
            // With the example keys, a (view only) is removed, c (target only) is added, and b
            // (both) is updated or recreated.
            when {
                localOverlay != null && map != null -> {
                    // Update the existing map object in place; a kind mismatch means it is recreated
                    val updated = when (localOverlay) {
                        is MapObjectItem.CircleItem -> {
                            if (map is MapBinding.CircleBinding) {
                                // The five circle properties are set one at a time, so an
                                // exception part way leaves the earlier ones applied.
                                val circle = localOverlay.mapObject
                                try {
                                    circle.center = map.center
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    circle.radius = map.radius
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    circle.strokeColor = map.strokeColor
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    circle.strokeWidth = map.strokeWidth
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    circle.fillColor = map.fillColor
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                true
                            } else false
                        }
                        is MapObjectItem.MarkerItem -> {
                            if (map is MapBinding.MarkerBinding) {
                                val marker = localOverlay.mapObject
                                val anchor = map.anchor
                                val position = map.position
                                // A null target position aborts the whole sync before this marker
                                // changes, and keys later in the loop are not processed.
                                if (position == null) {
                                    throw IllegalArgumentException("latlng cannot be null - a position is required.")
                                }
                                try {
                                    marker.position = position
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                // A new descriptor is built from the binding's bitmap on every
                                // sync, even when the icon is unchanged.
                                val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(map.icon)
                                try {
                                    marker.setIcon(bitmapDescriptor)
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    // The pair is passed as (first, second), which
                                    // Marker.setAnchor reads as horizontal then vertical fractions
                                    // of the icon.
                                    marker.setAnchor(anchor.first, anchor.second)
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    marker.contentDescription = map.contentDescription
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    // Drag callbacks such as those handled by MarkerDragListener
                                    // only fire for markers that are draggable.
                                    marker.isDraggable = map.isDraggable
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    marker.zIndex = map.zIndex
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                true
                            } else false
                        }
                        is MapObjectItem.PolylineItem -> {
                            if (map is MapBinding.PolylineBinding) {
                                val polyline = localOverlay.mapObject
                                try {
                                    // The binding's full point list replaces the polyline's points
                                    // rather than being merged with them.
                                    polyline.points = map.points
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    polyline.color = map.color
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    polyline.width = map.width
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                try {
                                    polyline.pattern = map.pattern
                                } catch (e: RemoteException) {
                                    throw RuntimeRemoteException(e)
                                }
                                true
                            } else false
                        }
                    }

                    // On a kind mismatch the old object is removed first, then a new one is added
                    // from the binding under the same key.
                    if (!updated) {
                        mapView.removeOverlay(localOverlay, overlay)
                        mapView.addOverlay(googleMap, overlay, map)
                    }
                }
                // Key only in the target: a new map object is created from its binding.
                localOverlay == null && map != null -> {
                    mapView.addOverlay(googleMap, overlay, map)
                }
                // Key only in the view: no binding refers to it, so its object is removed.
                localOverlay != null && map == null -> {
                    mapView.removeOverlay(localOverlay, overlay)
                }
            }
        }
    }
}
