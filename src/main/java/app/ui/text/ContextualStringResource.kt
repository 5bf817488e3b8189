/*
 * Stores a string resource id and fetches its text from the given Context on each resolve.
 */
package app.ui.text

import android.content.Context
import androidx.annotation.StringRes

data class ContextualStringResource(
    @StringRes val stringRes: Int,
) : ContextualString {
    override fun resolve(context: Context): String {
        return context.getString(stringRes)
    }
}
