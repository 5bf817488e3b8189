/*
 * Adapts the four-argument insets callback to the handler, passing on only the view and raw insets
 * and ignoring the initial padding and margins.
 */
package app.ui.appbar.insets

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

internal class InsetsDelegate(
    private val insetsHandler: InsetsHandler
) : ((View, WindowInsetsCompat, Rect, Rect) -> Unit) {
    override operator fun invoke(basePadding: View, rawInsets: WindowInsetsCompat, initialPadding: Rect, initialMargins: Rect) {
        insetsHandler.onApplyInsets(basePadding, rawInsets)
    }
}
