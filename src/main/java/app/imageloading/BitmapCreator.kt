/*
 * Contract for rendering a model of type T into a Bitmap within a given Context.
 */
package app.imageloading

import android.content.Context
import android.graphics.Bitmap

interface BitmapCreator<in T> {
    fun createBitmap(context: Context, model: T): Bitmap

    companion object
}
