/*
 * Sets only the divider's bottom border, using NoOpBlock, and leaves colour and inset unset here,
 * unlike BackgroundConfigurator.
 */
package app.location.disambiguation

import app.ui.adapter.delegate.DividerDecoration
import app.ui.adapter.delegate.NoOpBlock

internal object LoadingStateConfigurator : (DividerDecoration.DividerBuilder<LocationRowBase, LocationRowBase.RowType, List<LocationRowBase>>) -> Unit {
    override fun invoke(builder: DividerDecoration.DividerBuilder<LocationRowBase, LocationRowBase.RowType, List<LocationRowBase>>) {
        builder.bottomBorder(NoOpBlock)
    }
}
