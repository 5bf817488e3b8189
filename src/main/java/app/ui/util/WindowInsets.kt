package app.ui.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.appbar.insets.InsetsListenerAdapter
import app.ui.appbar.insets.InsetsRequestListener

/**
 * Runs [block] on every window-insets pass with the view, the insets and the padding and margins
 * the view had when this was called, and asks for a pass once the view is attached.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect, Rect) -> Unit) {
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val initialMargins = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?.let { Rect(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) } ?: Rect()
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListenerAdapter(block, initialPadding, initialMargins))
    if (isAttachedToWindow) requestApplyInsets() else addOnAttachStateChangeListener(InsetsRequestListener())
}
