/*
 * Describes map objects to draw as immutable data: a marker with icon, anchor and accessibility
 * text, a polyline with an optional dash pattern, or a circle with stroke and fill. Only the
 * marker description is visible outside the module.
 */
package app.map.markers

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng

// Value descriptions of map objects, compared by equality.
sealed class MapBinding {
    data class MarkerBinding(
        val position: LatLng,
        val icon: Bitmap,
        val anchor: Pair<Float, Float>,
        val contentDescription: String,
        val isDraggable: Boolean,
        val zIndex: Float = 0f
    ) : MapBinding()

    /**
     * A null pattern and an empty pattern list give unequal bindings under data-class equality.
     */
    internal data class PolylineBinding(
        val points: List<LatLng>,
        val color: Int,
        val width: Float,
        val pattern: List<com.google.android.gms.maps.model.PatternItem>?,
    ) : MapBinding()

    internal data class CircleBinding(
        val center: LatLng,
        val radius: Double,
        val strokeColor: Int,
        val strokeWidth: Float,
        val fillColor: Int
    ) : MapBinding()
}
