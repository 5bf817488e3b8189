/*
 * Sets the motion layout's progress directly to each value it is given.
 */
package app.ui.appbar.insets

import androidx.constraintlayout.motion.widget.MotionLayout

internal class MotionProgressSetter(
    private val motionLayout: MotionLayout
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        motionLayout.setProgress(p1)
    }
}
