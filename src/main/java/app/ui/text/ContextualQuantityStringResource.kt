/*
 * Defers a plural resource lookup until a Context is given; quantity picks the plural form and
 * args fill its placeholders.
 */
package app.ui.text

import android.content.Context
import androidx.annotation.PluralsRes

data class ContextualQuantityStringResource(
    @PluralsRes val pluralsRes: Int,
    val quantity: Int,
    val args: List<Any>,
) : ContextualString {
    constructor(@PluralsRes pluralsRes: Int, quantity: Int, vararg args: Any)
        : this(pluralsRes, quantity, args.toList())

    /**
     * Nested ContextualString args are resolved with the same Context first; with no args the
     * quantity is not passed as a format argument.
     */
    override fun resolve(context: Context): String = if (args.isEmpty()) {
        context.resources.getQuantityString(pluralsRes, quantity)
    } else {
        context.resources.getQuantityString(pluralsRes, quantity,
            *args.map { if (it is ContextualString) it.resolve(context) else it }.toTypedArray()
        )
    }
}
