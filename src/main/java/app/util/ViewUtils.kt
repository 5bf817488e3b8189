package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Space
import timber.log.Timber
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.WindowInsetsCompat
import app.ui.util.doOnApplyWindowInsets

/** Hides the soft keyboard from the view's window. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** Focuses the view and shows the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun logDebug(message: String) = Timber.d(message)

fun Resources.getIntegerAsLong(id: Int): Long = getInteger(id).toLong()

/**
 * Adds the system-bar insets to the chosen sides of the initial padding and/or margins; with
 * [consumeStart]/[consumeEnd] the left/right sides follow the layout direction (start/end).
 */
fun View.applyWindowInsets(
    insets: WindowInsetsCompat, initialPadding: Rect, initialMargins: Rect,
    left: Boolean = false, top: Boolean = false, right: Boolean = false, bottom: Boolean = false,
    padding: Boolean = true, margin: Boolean = false, consumeStart: Boolean = false, consumeEnd: Boolean = false,
) {
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
    val l = if (left || (if (rtl) consumeEnd else consumeStart)) bars.left else 0
    val r = if (right || (if (rtl) consumeStart else consumeEnd)) bars.right else 0
    val t = if (top) bars.top else 0
    val b = if (bottom) bars.bottom else 0
    if (padding) setPadding(initialPadding.left + l, initialPadding.top + t, initialPadding.right + r, initialPadding.bottom + b)
    if (margin) (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(initialMargins.left + l, initialMargins.top + t, initialMargins.right + r, initialMargins.bottom + b)
        layoutParams = it
    }
}

/**
 * Sizes the spacers the layout stacks at its bottom: the bottom system bars, the keyboard less
 * those bars, and the whole keyboard.
 */
fun WindowInsetsCompat.applyInsetsToSpaces(parent: ViewGroup, bottomSystemBarsSpace: Space, imeMinusBottomSystemBarsSpace: Space, imeSpace: Space) {
    val bars = getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    val ime = getInsets(WindowInsetsCompat.Type.ime()).bottom
    bottomSystemBarsSpace.layoutParams = bottomSystemBarsSpace.layoutParams.apply { height = bars }
    imeMinusBottomSystemBarsSpace.layoutParams = imeMinusBottomSystemBarsSpace.layoutParams.apply { height = maxOf(ime - bars, 0) }
    imeSpace.layoutParams = imeSpace.layoutParams.apply { height = ime }
    parent.requestLayout()
}

/** Gives the tab's label the text appearance [style]. */
fun com.google.android.material.tabs.TabLayout.Tab.setTextAppearance(style: Int) {
    view.children.filterIsInstance<android.widget.TextView>().forEach { it.setTextAppearance(style) }
}
