package app.location.config

import app.ui.adapter.delegate.DividerBuilder
import app.ui.adapter.delegate.NoOpBlock

/**
 * Sets the [NoOpBlock] condition on a [DividerBuilder].
 */
object DefaultStyleConfigurator : (DividerBuilder) -> Unit {
    override fun invoke(builder: DividerBuilder) {
        // Only the condition is replaced; the builder's color stays as it was.
        builder.setCondition(NoOpBlock)
    }
}
