/*
 * Formats a string resource with arguments once a Context is given; the vararg constructor copies
 * its arguments into the list.
 */
package app.ui.text

import android.content.Context
import androidx.annotation.StringRes

data class ContextualVarargsStringResource(
    @StringRes val stringRes: Int,
    val args: List<Any>,
) : ContextualString {
    constructor(@StringRes stringRes: Int, vararg args: Any)
        : this(stringRes, args.toList())

    override fun resolve(context: Context): String {
        // ContextualString arguments are resolved first, so the format string receives plain text
        // instead of the wrapper objects.
        return context.getString(
            stringRes,
            *args.map { if (it is ContextualString) it.resolve(context) else it }.toTypedArray()
        )
    }
}
