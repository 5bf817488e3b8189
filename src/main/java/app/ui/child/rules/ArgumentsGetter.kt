/*
 * Provides a fragment's arguments as a function for navigation-argument parsing, throwing
 * IllegalStateException instead of returning null when the fragment has none.
 */
package app.ui.child.rules

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments to the navigation arguments.
 */
internal class ArgumentsGetter(private val fragment: Fragment, ) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        return arguments ?: throw IllegalStateException(
                    "Fragment "
                        + fragment
                        + " has null arguments"
                )
    }
}
