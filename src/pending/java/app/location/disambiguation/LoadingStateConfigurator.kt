package app.location.disambiguation

import app.ui.adapter.delegate.DividerBuilder
import app.ui.adapter.delegate.NoOpBlock

/**
 * Used for items matching ResultItemTypeCheck.ZERO. It passes NoOpBlock as the border setup.
 */
internal object LoadingStateConfigurator : (DividerBuilder) -> Unit {
    override fun invoke(builder: DividerBuilder) {
        builder.border(NoOpBlock)
    }
}
