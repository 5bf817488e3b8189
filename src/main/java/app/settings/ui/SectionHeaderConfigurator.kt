package app.settings.ui

import app.ui.adapter.delegate.DividerDecoration
import app.ui.adapter.delegate.NoOpBlock

/**
 * Section ends pass NoOpBlock to the bottom border instead of setting a start offset like the other rows.
 */
object SectionHeaderConfigurator : (DividerDecoration.DividerBuilder<*, *, *>) -> Unit {

    override fun invoke(builder: DividerDecoration.DividerBuilder<*, *, *>) {

        builder.bottomBorder(NoOpBlock)
    }
}
