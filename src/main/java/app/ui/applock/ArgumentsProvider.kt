/*
 * Supplies the fragment's arguments Bundle to NavArgsLazy, throwing if the fragment has none.
 */
package app.ui.applock

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
