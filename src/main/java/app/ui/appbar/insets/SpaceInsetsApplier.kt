/*
 * Hands the raw insets, with the motion layout and the top, middle and bottom spaces, to
 * applyInsetsToSpaces; the view argument is ignored.
 */
package app.ui.appbar.insets

import android.view.View
import android.widget.Space
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.WindowInsetsCompat
import app.util.applyInsetsToSpaces

internal class SpaceInsetsApplier(
    private val motionLayout: MotionLayout,
    private val topSpace: Space,
    private val middleSpace: Space,
    private val bottomSpace: Space
) : ((View, WindowInsetsCompat) -> Unit) {
    override operator fun invoke(myView: View, rawInsets: WindowInsetsCompat) {
        // Unlike ImeProgressListener, this leaves the motion progress untouched.
        rawInsets.applyInsetsToSpaces(
            motionLayout,
            topSpace,
            middleSpace,
            bottomSpace
        )
    }
}
