package app.ui.appbar.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Handles a window-insets pass for a view. */
fun interface InsetsHandler {
    fun onApplyInsets(view: View, insets: WindowInsetsCompat)
}
