/*
 * Lays out the three spaces from each insets dispatch. It then puts the motion layout at its end
 * state while the keyboard is visible and at its start state otherwise.
 */
package app.ui.appbar.insets

import android.graphics.Rect
import android.view.View
import android.widget.Space
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.WindowInsetsCompat
import app.util.applyInsetsToSpaces

internal class ImeProgressListener(
    private val motionLayout: MotionLayout,
    private val imeSpace: Space,
    private val statusSpace: Space,
    private val navSpace: Space
) : ((View, WindowInsetsCompat, Rect, Rect) -> Unit) {
    override operator fun invoke(basePadding: View, rawInsets: WindowInsetsCompat, initialPadding: Rect, initialMargins: Rect) {
        rawInsets.applyInsetsToSpaces(
            motionLayout,
            imeSpace,
            statusSpace,
            navSpace
        )
        // Progress is set straight to 0 or 1, so the layout jumps between the two states rather
        // than tracking the keyboard's movement.
        motionLayout.setProgress(if (rawInsets.isVisible(WindowInsetsCompat.Type.ime())) 1f else 0f)
    }
}
