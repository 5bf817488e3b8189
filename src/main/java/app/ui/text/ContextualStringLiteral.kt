/*
 * Wraps ready-made text; resolve returns it unchanged and ignores the Context.
 */
package app.ui.text

import android.content.Context

data class ContextualStringLiteral(
    val string: String,
) : ContextualString {
    override fun resolve(context: Context): String {
        return string
    }
}
