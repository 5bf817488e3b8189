package app.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.util.doOnApplyWindowInsets

/** The layouts' binding adapters, run by the bindings' first executeBindings. */
object ViewUtils {

    /**
     * Adds the system-bar insets to the chosen sides of the view's padding (left, top, right,
     * bottom) and then of its margins, on top of the values the layout gave it.
     */
    @JvmStatic
    fun applyInsets(
        view: View,
        paddingLeft: Boolean, paddingTop: Boolean, paddingRight: Boolean, paddingBottom: Boolean,
        marginLeft: Boolean, marginTop: Boolean, marginRight: Boolean, marginBottom: Boolean,
    ) {
        view.doOnApplyWindowInsets { v, windowInsets, padding, margins ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                padding.left + if (paddingLeft) bars.left else 0,
                padding.top + if (paddingTop) bars.top else 0,
                padding.right + if (paddingRight) bars.right else 0,
                padding.bottom + if (paddingBottom) bars.bottom else 0,
            )
            if (marginLeft || marginTop || marginRight || marginBottom) {
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    margins.left + if (marginLeft) bars.left else 0,
                    margins.top + if (marginTop) bars.top else 0,
                    margins.right + if (marginRight) bars.right else 0,
                    margins.bottom + if (marginBottom) bars.bottom else 0,
                )
                v.layoutParams = params
            }
        }
    }

    /** Marks the view as a heading for accessibility services. */
    @JvmStatic
    fun setTitleFlag(view: View, heading: Boolean) {
        ViewCompat.setAccessibilityHeading(view, heading)
    }
}
