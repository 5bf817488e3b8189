/*
 * Gives a divider the fragment's white background color and makes it visible using outer-inset
 * settings.
 */
package app.ui.child.rules

import androidx.fragment.app.Fragment
import app.R
import app.ui.adapter.delegate.DividerBuilder

class WhiteBackgroundStyler(
    private val fragment: Fragment
) : DividerBuilder.() -> Unit {
    override fun invoke(builder: DividerBuilder) {
        // requireContext throws if the fragment is not attached when this block runs.
        builder.color = fragment.requireContext().getColor(R.color.background_white)
        builder.visible { applyTo(settings { outerInset }) }

    }
}
