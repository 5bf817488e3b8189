package app.ui.applock

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import app.ui.adapter.delegate.NoOpBlock

internal object DeviceRuleConfigurer : (DividerBuilder) -> Unit {
    override fun invoke(dividerBuilder: DividerBuilder) {
        // Only the list condition is set here, using the shared NoOpBlock.
        dividerBuilder.setListCondition(NoOpBlock)
    }
}
