/*
 * Map geometry helpers: projecting a LatLng into a 0 to 2π radian square, scaling radians to
 * pixels at the display density, and stepping a distance along a bearing.
 */
package app.map.markers

import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import java.lang.Math.toDegrees
import java.lang.Math.toRadians
import kotlin.math.E
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

internal const val MIN_ZOOM: Int = 0
/**
 * Latitude where the Mercator y reaches 0 or 2π, about 85.05 degrees expressed in radians.
 */
internal val MAX_MERCATOR_LATITUDE: Double = (2 * atan(E.pow(PI)) - (PI / 2))

/**
 * x shifts longitude by π, so -180 to 180 degrees becomes 0 to 2π; y is π minus the Mercator
 * ordinate, so latitude 0 gives y = π and north gets smaller values, while both clamps keep the
 * poles finite.
 */
internal fun toRadianSpace(latLng: LatLng): RadianSpace {
    return RadianSpace(
        x = toRadians(latLng.longitude) + PI,
        y = (PI - ln(tan(PI / 4.0 + toRadians(latLng.latitude).coerceIn(-MAX_MERCATOR_LATITUDE, MAX_MERCATOR_LATITUDE) / 2)))
                .coerceIn(0.0, 2 * PI),
    )
}

/**
 * A full 2π turn equals 256 density-scaled pixels; for example, π at density 2 gives 256.
 */
internal fun toPixels(resources: Resources, rad: Double): Double {
    return rad * (256 * resources.displayMetrics.density) / (2 * PI)
}

// Point reached from [from] after [distance] metres along [bearing] degrees on a spherical Earth.
internal fun destinationPoint(from: LatLng, distance: Double, bearing: Double): LatLng {
    // Angular distance in radians, taking 6371009 metres as the Earth's radius; the resulting
    // longitude is not wrapped back into -180 to 180.
    val center_distance = distance / 6371009.0
    val brng = toRadians(bearing)
    val lat1 = toRadians(from.latitude)
    val lon1 = toRadians(from.longitude)

    val sinLat2 = sin(lat1) * cos(center_distance) +
            cos(lat1) * sin(center_distance) * cos(brng)
    val lat2 = asin(sinLat2)

    val lon2 = lon1 + atan2(sin(brng) * (sin(center_distance) * cos(lat1)),
        cos(center_distance) - sin(lat1) * sinLat2)

    return LatLng(toDegrees(lat2), toDegrees(lon2))
}
