/*
 * Passes each insets dispatch to a listener, together with padding and margins that were fixed at
 * construction.
 */
package app.ui.appbar.insets

import android.graphics.Rect
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class InsetsListenerAdapter(
    private val listener: (View, WindowInsetsCompat, Rect, Rect) -> Unit,
    private val initialPadding: Rect,
    private val initialMargins: Rect
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        listener(v, insets, initialPadding, initialMargins)
        // Returns the same insets it received, so this listener consumes nothing.
        return insets
    }
}
