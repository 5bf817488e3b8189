/*
 * Renders a bitmap by constructing a view, binding the model into it, measuring it with no size
 * limit, laying it out at the origin and drawing it. Equality depends only on viewClass.
 */
package app.imageloading

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap

class ViewBitmapCreator<T, V: View>(
    val viewClass: Class<V>,
    private val constructor: (Context) -> V,
    private val binder: (V, T) -> Unit
) : BitmapCreator<T> {
    override fun createBitmap(context: Context, model: T): Bitmap {
        val view = constructor(context)
        binder(view, model)
        // UNSPECIFIED lets the view take whatever size it wants; a measured width or height of 0
        // would make bitmap creation fail.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view.drawToBitmap()
    }

    /**
     * The lambdas are ignored, so creators with the same view class but different binders compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ViewBitmapCreator<*, *> && other.viewClass == this.viewClass
    }

    override fun hashCode(): Int {
        return viewClass.hashCode()
    }

}
