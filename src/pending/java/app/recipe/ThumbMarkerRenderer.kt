package app.recipe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.imageloading.BitmapCreator
import com.fenralio.parent.R

/**
 * A bitmapCreator for creating a Functional image that is sized for a thumbnail.
 */
object ThumbMarkerRenderer : BitmapCreator<FunctionalThumbBinding> {
    override fun createBitmap(context: Context, markerBinding: FunctionalThumbBinding): Bitmap {
        // The dimension is truncated to whole pixels, so 40.7 becomes 40.
        val size = context.resources.getDimension(R.dimen.radius_thumb_diameter).toInt()
        // N.B. It must be configured as ARGB_8888 so the background will be transparent
        val logoBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // Outside debug mode the returned bitmap stays fully transparent.
        if (markerBinding.isDebugMode) {
            // Add an obvious colour change to the bitmap
            val canvas = Canvas(logoBitmap)
            // An alpha of 127 out of 255 gives a red fill at about half opacity.
            canvas.drawARGB(127, 255, 0, 0)
        }
        return logoBitmap
    }
}
