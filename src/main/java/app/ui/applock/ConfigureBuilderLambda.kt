/*
 * A stateless singleton callback that configures a DividerBuilder for DeviceDetailItem lists, so
 * one shared instance serves every call.
 */
package app.ui.applock

import app.ui.adapter.delegate.DividerDecoration
import app.ui.adapter.delegate.NoOpBlock

/**
 * Builder configuration that only passes NoOpBlock to the bottom border.
 */
internal object ConfigureBuilderLambda : (DividerDecoration.DividerBuilder<DeviceDetailItem, DeviceDetailItem.DeviceDetailItemType, List<DeviceDetailItem>>) -> Unit {
    override fun invoke(builder: DividerDecoration.DividerBuilder<DeviceDetailItem, DeviceDetailItem.DeviceDetailItemType, List<DeviceDetailItem>>) {
        builder.bottomBorder(NoOpBlock)
    }
}
