package app.map.markers

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng

// Value descriptions of map objects, compared by equality.
internal sealed class MapBinding {
    /**
     * zIndex defaults to 0, so omitting it compares equal to passing 0.
     */
    internal data class MarkerBinding(
        val position: LatLng,
        val icon: Bitmap,
        val anchor: Pair<Float, Float>,
        val contentDescription: String,
        val isDraggable: Boolean,
        val zIndex: Float = 0f
    ) : MapBinding()

    /**
     * Points compare in order, so the same points reordered make a different binding.
     */
    internal data class PolylineBinding(
        val points: List<LatLng>,
        val color: Int,
        val width: Float,
        val pattern: List<f.d.a.b.i.h.j>?,
    ) : MapBinding()

    internal data class CircleBinding(
        val center: LatLng,
        val radius: Double,
        val strokeColor: Int,
        val strokeWidth: Float,
        val fillColor: Int
    ) : MapBinding()
}
