package app.ui.applock

import app.ui.adapter.delegate.DividerDecoration
import app.ui.adapter.delegate.NoOpBlock

/**
 * Builder configuration that only sets the divider condition to NoOpBlock.
 */
private object ConfigureBuilderLambda : (DividerDecoration.DividerBuilder) -> Unit {
    override fun invoke(builder: DividerDecoration.DividerBuilder) {
        builder.condition(NoOpBlock)
    }
}
