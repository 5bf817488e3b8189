/*
 * Draws the radius-marker background into a transparent square bitmap sized by the
 * radius_marker_diameter dimension.
 */
package app.recipe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.imageloading.BitmapCreator
import com.fenralio.parent.R

object RadiusMarkerRenderer : BitmapCreator<MarkerBinding> {
    override fun createBitmap(context: Context, markerBinding: MarkerBinding): Bitmap {
        // getDimension returns pixels as a float, and toInt truncates it, for example 48.75
        // becomes 48.
        val size = context.resources.getDimension(R.dimen.radius_marker_diameter).toInt()
        // N.B. It must be configured as ARGB_8888 so the background will be transparent
        val logoBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(logoBitmap)
        // The bounds cover the whole canvas so the drawable scales to fill it. If getDrawable
        // returns null, the bitmap stays fully transparent.
        context.getDrawable(R.drawable.img_radius_marker_background)?.apply {
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }
        return logoBitmap
    }
}
