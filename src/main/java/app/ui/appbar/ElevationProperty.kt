/*
 * Exposes the controller's elevation getter and setter as an animatable Property, so
 * ObjectAnimator can drive them; the target view passed in is ignored.
 */
package app.ui.appbar

import android.util.Property
import android.view.View

internal class ElevationProperty(private val controller: AppBarLiftController) : Property<View, Float>(Float::class.java, "elevation") {
    override fun get(target: View): Float = controller.elevationGetter()
    override fun set(target: View, value: Float) = controller.elevationSetter(value)
}
