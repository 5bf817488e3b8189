/*
 * Forwards each insets dispatch, together with the initial padding and margins, to the view's
 * applyWindowInsets. Eight boolean flags fixed at construction go along with it.
 */
package app.ui.appbar.insets

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.util.applyWindowInsets

internal class PaddingInsetsApplier(
    val applyLeft: Boolean,
    val applyTop: Boolean,
    val applyRight: Boolean,
    val applyBottom: Boolean,
    val applyPadding: Boolean,
    val applyMargin: Boolean,
    val consumeStart: Boolean,
    val consumeEnd: Boolean
) : ((View, WindowInsetsCompat, Rect, Rect) -> Unit) {
    override operator fun invoke(view: View, insets: WindowInsetsCompat, initialPadding: Rect, initialMargins: Rect) {
        // The flags are passed by position, so their order here must match the parameter order of
        // applyWindowInsets.
        view.applyWindowInsets(insets, initialPadding, initialMargins, applyLeft, applyTop, applyRight, applyBottom, applyPadding, applyMargin, consumeStart, consumeEnd)
    }
}
