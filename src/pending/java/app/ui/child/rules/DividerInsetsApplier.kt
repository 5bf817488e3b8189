/*
 * Divider configuration that only applies the shared DividerInsets to the builder it receives.
 */
package app.ui.child.rules

import app.ui.adapter.delegate.DividerBuilder
import app.ui.adapter.delegate.DividerInsets

object DividerInsetsApplier : (DividerBuilder) -> Unit {
    override fun invoke(builder: DividerBuilder) {
        builder.applyInsets(DividerInsets)
    }
}
