package app.ui.applock

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import app.ui.adapter.delegate.NoOpBlock

internal object DeviceRuleConfigurer : (DividerBuilder<LocationRow, LocationRow.RowType, List<LocationRow>>) -> Unit {
    override fun invoke(dividerBuilder: DividerBuilder<LocationRow, LocationRow.RowType, List<LocationRow>>) {
        // Only the bottom border is set here, using the shared NoOpBlock.
        dividerBuilder.bottomBorder(NoOpBlock)
    }
}
