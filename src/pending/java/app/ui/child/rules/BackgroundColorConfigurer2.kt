/*
 * Sets up a divider builder with the white background color from the fragment's context and the
 * SettingsConfigurer.instance6 insets.
 */
package app.ui.child.rules

import androidx.fragment.app.Fragment
import app.ui.adapter.delegate.DividerBuilder
import com.fenralio.parent.R

class BackgroundColorConfigurer2(val fragment: Fragment) : (DividerBuilder) -> Unit {
    override fun invoke(builder: DividerBuilder) {
        // requireContext throws if the fragment is not attached when the divider is built.
        builder.color = fragment.requireContext().getColor(R.color.background_white)
        builder.applyInsets(SettingsConfigurer.instance6)
    }
}
