/*
 * Resets a divider builder's block to NoOpBlock and leaves every other builder setting unchanged.
 */
package app.ui.child.rules

import app.ui.adapter.delegate.DividerDecoration
import app.ui.adapter.delegate.NoOpBlock

object ClearStateLambda : (DividerDecoration.DividerBuilder) -> Unit {
    override fun invoke(builder: DividerDecoration.DividerBuilder) {
        builder.block = NoOpBlock
    }
}
