/*
 * Divider setup for location rows: sets the color to the white background color and adds a bottom
 * border with a no-op block. It needs an attached fragment, because requireContext throws
 * otherwise.
 */
package app.ui.applock

import androidx.fragment.app.Fragment
import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import app.ui.adapter.delegate.NoOpBlock
import com.fenralio.parent.R

open class ThemeConfigurer(private val fragment: Fragment) : (DividerBuilder<LocationRow, LocationRow.RowType, List<LocationRow>>) -> Unit {
    override fun invoke(builder: DividerBuilder<LocationRow, LocationRow.RowType, List<LocationRow>>) {
        builder.color = fragment.requireContext().getColor(R.color.background_white)
        builder.bottomBorder(NoOpBlock)
    }
}
