/*
 * Draws the outline of one detected barcode on a camera overlay. Paint colour and stroke width
 * come from the overlay's context, and the outline path is built once in image coordinates from
 * the barcode's corner points. On each draw it is mapped into view coordinates with the overlay's
 * matrix.
 */
package app.barcode.overlay

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import com.fenralio.parent.R
import com.google.mlkit.vision.barcode.Barcode

internal class BarcodeGraphic(
        overlay: GraphicOverlay,
        val barcode: Barcode) : Graphic(overlay) {

    private val paint = Paint().apply {
        color = overlay.viewContext.getColor(R.color.qr_code_highlight_color)
        style = Paint.Style.STROKE
        strokeWidth = overlay.viewContext.resources.getDimension(R.dimen.qr_code_highlight_stroke_width)
    }

    private val transformedPath = Path()

    /**
     * Null when the barcode has no corner points, so nothing is drawn. Four corners A, B, C, D
     * become A, B, C, D, A, paired as AB, BC, CD, DA: four separate line segments.
     */
    private val path = barcode.cornerPoints?.let { points ->
        Path().apply {
            points
                    .map { coordinate -> PointF(coordinate) }
                    // Return to the first corner so the outline is closed.
                    .let { it + it.first() }
                    .zipWithNext()
                    .forEach { (start, end) ->
                        moveTo(start.x, start.y)
                        lineTo(end.x, end.y)
                    }
        }
    }

    override fun draw(canvas: Canvas) {
        val path = path ?: return
        // The source path stays in image coordinates, and the reused transformedPath is
        // overwritten on every draw, so a changed matrix is picked up without rebuilding.
        path.transform(graphicOverlay.transformationMatrix, transformedPath)

        canvas.drawPath(transformedPath, paint)
    }
}
