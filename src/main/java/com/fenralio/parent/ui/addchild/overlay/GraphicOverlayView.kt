package com.fenralio.parent.ui.addchild.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import app.barcode.overlay.Graphic
import app.barcode.overlay.GraphicOverlay
import app.parent.base.ui.addchild.overlay.LayoutChangeListener

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview).
 *
 * The associated camera preview size is passed into this view through [setImageSize]. It is used
 * to scale and offset the graphics so that they match the preview shown in this view.
 */
class GraphicOverlayView(
    override val viewContext: Context,
    attrs: AttributeSet?
) : View(viewContext, attrs), GraphicOverlay {

    internal val overlays = ArrayList<Graphic>()
    override val transformationMatrix = Matrix()
    private var imageWidth = 0
    private var imageHeight = 0
    private var scale = 1.0f
    private var offsetX = 0.0f
    private var offsetY = 0.0f
    /**
     * Starts dirty so the first draw after an image size is known builds the matrix.
     */
    internal var transformationDirty = true

    init {
        addOnLayoutChangeListener(LayoutChangeListener(this))
    }

    fun setImageSize(width: Int, height: Int) {
        // Positive sizes are required, so a zero in onDraw always means no image size has been set
        // yet.
        require(width > 0) { "Image width must be positive!" }
        require(height > 0) { "Image height must be positive!" }

        imageWidth = width
        imageHeight = height
        transformationDirty = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until setImageSize is called, graphics are drawn with the matrix untouched.
        if (transformationDirty && imageWidth > 0 && imageHeight > 0) {
            // we only need to calculate the transformation once as long as the image size is the same.
            // if the image size changes, we necessarily trigger onDraw() again anyways so a recalculation will occur then.
            val viewAspectRatio = width.toFloat() / height.toFloat()
            val imageAspectRatio = imageWidth.toFloat() / imageHeight.toFloat()
            offsetX = 0.0f
            offsetY = 0.0f
            // Example: a 1080x1920 view with a 480x640 image takes the else branch, giving scale 3
            // and offsetX (1440 - 1080) / 2 = 180.
            if (viewAspectRatio > imageAspectRatio) {
                // The image needs to be vertically cropped to be displayed in this view.
                scale = width.toFloat() / imageWidth.toFloat()
                offsetY = (width.toFloat() / imageAspectRatio - height.toFloat()) / 2f
            } else {
                // The image needs to be horizontally cropped to be displayed in this view.
                scale = height.toFloat() / imageHeight.toFloat()
                offsetX = (height.toFloat() * imageAspectRatio - width.toFloat()) / 2f
            }
            transformationMatrix.apply {
                reset()
                setScale(scale, scale)
                // The image is scaled first, then shifted by the offset in view pixels, so the
                // crop is centred.
                postTranslate(-offsetX, -offsetY)
            }
            transformationDirty = false
        }
        for (graphic in overlays) {
            graphic.draw(canvas)
        }
    }
}
