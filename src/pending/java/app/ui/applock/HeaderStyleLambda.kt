/*
 * Configures a divider builder by passing NoOpBlock as its list condition and leaves every other
 * builder setting unchanged.
 */
package app.ui.applock

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import app.ui.adapter.delegate.NoOpBlock

object HeaderStyleLambda : (DividerBuilder) -> Unit{
    override fun invoke(it: DividerBuilder) {
        it.apply {
            listCondition(NoOpBlock)
        }
    }
}
