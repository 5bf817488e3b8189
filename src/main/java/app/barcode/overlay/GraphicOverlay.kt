package app.barcode.overlay

import android.content.Context
import android.graphics.Matrix

/**
 * Interface for getting necessary information for graphics to draw themselves on the Android
 *  canvas.
 */
internal interface GraphicOverlay {

    /** The context of the view hosting the overlay, used to resolve resources. */
    val viewContext: Context

    /**
     * A matrix for transforming a graphic's coordinates from image to view coordinates.
     */
    val transformationMatrix: Matrix
}
