package app.barcode.overlay

import android.graphics.Canvas

/** An abstract graphic that can draw itself on the overlay. */
internal abstract class Graphic(val graphicOverlay: GraphicOverlay) {

    /**
     * Implementations draw in view space, mapping image points through
     * graphicOverlay.transformationMatrix.
     */
    abstract fun draw(canvas: Canvas)
}
