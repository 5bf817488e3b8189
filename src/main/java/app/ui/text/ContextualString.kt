/*
 * Common contract for text that needs a Context before it can become a String.
 */
package app.ui.text

import android.content.Context

sealed interface ContextualString {
    fun resolve(context: Context): String
}
