package com.fenralio.parent.ui.common.map

import android.content.Context
import android.util.AttributeSet
import app.map.markers.MapBinding
import app.map.markers.MapLifecycle
import app.map.markers.MapObjectItem
import app.map.markers.destinationPoint
import app.map.markers.toPixels
import app.map.markers.toRadianSpace
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import kotlin.math.log2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** A MapView whose map is reached from coroutines: calls suspend until getMapAsync delivers it. */
class SuspendingMapView(context: Context, attrs: AttributeSet?) : MapView(context, attrs), MapLifecycle {

    /** The map objects this view put on the map, by the key of the binding they show. */
    internal val overlays = mutableMapOf<String, MapObjectItem>()

    /** The binding key of each map object, by the object's type and id (as listeners get them). */
    internal val overlayKeys = mutableMapOf<Pair<MapObjectItem.ItemType, String>, String>()

    /** The map once delivered, null before. */
    var map: GoogleMap? = null
        private set

    /** Runs [block] on the map, waiting for it first if it has not been delivered yet. */
    suspend fun <T> execute(block: (GoogleMap) -> T): T {
        val ready = map ?: suspendCancellableCoroutine { continuation ->
            getMapAsync { delivered ->
                map = delivered
                continuation.resume(delivered)
            }
        }
        return block(ready)
    }

    override fun start() = onStart()

    override fun stop() = onStop()

    internal fun addOverlay(googleMap: GoogleMap, key: String, binding: MapBinding) {
        val item = when (binding) {
            is MapBinding.MarkerBinding -> MapObjectItem.MarkerItem(googleMap.addMarker(MarkerOptions()
                .position(binding.position).icon(BitmapDescriptorFactory.fromBitmap(binding.icon))
                .anchor(binding.anchor.first, binding.anchor.second).contentDescription(binding.contentDescription)
                .draggable(binding.isDraggable).zIndex(binding.zIndex)))
            is MapBinding.PolylineBinding -> MapObjectItem.PolylineItem(googleMap.addPolyline(PolylineOptions()
                .addAll(binding.points).color(binding.color).width(binding.width).pattern(binding.pattern)))
            is MapBinding.CircleBinding -> MapObjectItem.CircleItem(googleMap.addCircle(CircleOptions()
                .center(binding.center).radius(binding.radius).strokeColor(binding.strokeColor)
                .strokeWidth(binding.strokeWidth).fillColor(binding.fillColor)))
        }
        overlays[key] = item
        overlayKeys[item.type to item.id] = key
    }

    internal fun removeOverlay(item: MapObjectItem, key: String) {
        item.remove()
        overlays.remove(key)
        overlayKeys.remove(item.type to item.id)
    }

    /** Pads the map (its camera centre and controls) inside this view. */
    suspend fun setInsets(left: Int, top: Int, right: Int, bottom: Int) = execute { it.setPadding(left, top, right, bottom) }

    /** Centres the camera on [center], zoomed so a circle of [radius] metres fits the view. */
    suspend fun moveCamera(center: LatLng, radius: Double, skipAnimation: Boolean) {
        val north = toRadianSpace(destinationPoint(center, radius, 0.0)).y
        val south = toRadianSpace(destinationPoint(center, radius, 180.0)).y
        val span = toPixels(resources, south - north)
        val zoom = log2(minOf(width, height).coerceAtLeast(1) / span).toFloat().coerceAtLeast(0f)
        val update = CameraUpdateFactory.newLatLngZoom(center, zoom)
        execute { if (skipAnimation) it.moveCamera(update) else it.animateCamera(update) }
    }
}
