/*
 * Renders a named location into a map marker bitmap and wraps it with its position, anchor and
 * content description. Each function builds a MarkerModel from a view renderer and its data, then
 * loads it through Glide as a bitmap by suspending on await. Each returns null when the load
 * fails. The two text markers place their anchor from a dimension resource measured against the
 * bitmap height, while the radius thumb anchors at the bitmap centre.
 */
package app.recipe

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.imageloading.MarkerModel
import app.imageloading.ViewBitmapCreator
import app.location.config.LocationCenterMarker
import app.location.config.LocationCenterMarkerBinding
import app.map.markers.MapBinding
import app.ui.applock.LastReportedLocationMarker
import app.ui.applock.LastReportedLocationMarkerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.fenralio.parent.R
import app.imageloading.await
import app.map.markers.toLatLng
import app.util.logError

suspend fun NamedLocationMarker.toLocationCenterMarkerBinding(context: Context, maxWidth: Int): MapBinding.MarkerBinding? {
    val text = name.resolve(context)
    val model = MarkerModel(
        context,
        ViewBitmapCreator(
            LocationCenterMarker::class.java,
            { ctx -> LocationCenterMarker(ctx) },
            { view: LocationCenterMarker, item: LocationCenterMarkerBinding ->
                val layoutParams = view.binding.container.layoutParams as ConstraintLayout.LayoutParams
                // The max width caps the container only while its width is a match-constraint
                // dimension, and the cast fails if the container does not sit inside a
                // ConstraintLayout.
                layoutParams.matchConstraintMaxWidth = item.maxWidth
                // Assigning the params back, instead of only changing them in place, makes the
                // view request a new layout that uses the cap.
                view.binding.container.layoutParams = layoutParams
                view.binding.title.text = item.text
                view.binding.subtitle.text = item.text
            }
        ),
        LocationCenterMarkerBinding(text, maxWidth),
        setOf(MarkerModel.Dependency.FONT_SIZE, MarkerModel.Dependency.DARK_MODE)
    )

    // await suspends until Glide delivers the bitmap; only a GlideException is caught and turned
    // into null, so any other failure reaches the caller.
    val bitmap = try {
        Glide.with(context)
            .asBitmap()
            .load(model)
            .await()
    } catch (e: GlideException) {
        e.logError()
        null
    }

    // A failed load ends here without a marker, so callers must handle null.
    if (bitmap == null) return null
    // The marker's point sits at the vertical centre of the circle drawn at the top of the bitmap
    val anchor = context.resources.getDimension(R.dimen.location_center_marker_diameter)
        .let { diameter ->
            val normalizedDiameter = diameter / bitmap.height
            // Anchor values are fractions of the bitmap size: a 48px diameter on a 120px-high
            // bitmap gives a normalizedDiameter of 0.4 and an anchor of (0.5, 0.2).
            0.5f to (normalizedDiameter / 2f)
        }

    return MapBinding.MarkerBinding(
        position = coordinate.toLatLng(),
        icon = bitmap,
        anchor = anchor,
        contentDescription = name.resolve(context),
        false
    )
}

suspend fun NamedLocationMarker.toLastReportedLocationMarkerBinding(context: Context, maxWidth: Int): MapBinding.MarkerBinding? {
    val text = name.resolve(context)
    val model = MarkerModel(
        context,
        ViewBitmapCreator(
            LastReportedLocationMarker::class.java,
            { ctx -> LastReportedLocationMarker(ctx) },
            { view: LastReportedLocationMarker, item: LastReportedLocationMarkerBinding ->
                val layoutParams = view.binding.container.layoutParams as ConstraintLayout.LayoutParams
                // Same width cap and layout refresh as the location centre marker.
                layoutParams.matchConstraintMaxWidth = item.maxWidth
                view.binding.container.layoutParams = layoutParams
                view.binding.title.text = item.text
                view.binding.subtitle.text = item.text
            }
        ),
        LastReportedLocationMarkerBinding(text, maxWidth),
        setOf(MarkerModel.Dependency.FONT_SIZE, MarkerModel.Dependency.DARK_MODE)
    )

    val bitmap = try {
        Glide.with(context)
            .asBitmap()
            .load(model)
            .await()
    } catch (e: GlideException) {
        e.logError()
        null
    }

    if (bitmap == null) return null
    // The marker's point sits at the bottom of the icon drawn at the top of the bitmap
    val anchor = context.resources.getDimension(R.dimen.last_reported_location_marker_icon_diameter)
        .let { diameter ->
            val normalizedDiameter = diameter / bitmap.height
            // The same 48px diameter on a 120px bitmap gives (0.5, 0.4), a full diameter down
            // instead of half.
            0.5f to normalizedDiameter
        }

    return MapBinding.MarkerBinding(
        position = coordinate.toLatLng(),
        icon = bitmap,
        anchor = anchor,
        contentDescription = name.resolve(context),
        false
    )
}

suspend fun NamedLocationMarker.toRadiusVisualThumbBinding(context: Context): MapBinding.MarkerBinding? {
    // Unlike the text markers, this model lists only DARK_MODE and no FONT_SIZE dependency.
    val model = MarkerModel(
        context,
        RadiusMarkerRenderer,
        MarkerBinding,
        setOf(MarkerModel.Dependency.DARK_MODE)
    )

    val bitmap = try {
        Glide.with(context)
            .asBitmap()
            .load(model)
            .await()
    } catch (e: GlideException) {
        e.logError()
        null
    }

    if (bitmap == null) return null

    // The anchor is fixed at the bitmap centre, so no dimension resource is read.
    return MapBinding.MarkerBinding(
        position = coordinate.toLatLng(),
        icon = bitmap,
        anchor = 0.5f to 0.5f,
        contentDescription = name.resolve(context),
        true
    )
}
