package app.location.config

import app.ui.adapter.delegate.DividerDecoration
import app.ui.adapter.delegate.NoOpBlock

/** The divider builder of the search results list. */
typealias DividerBuilder = DividerDecoration.DividerBuilder<SearchRow, SearchRow.RowType, List<SearchRow>>

/**
 * Gives a [DividerBuilder] a plain bottom border ([NoOpBlock] leaves its insets at zero).
 */
object DefaultStyleConfigurator : (DividerBuilder) -> Unit {
    override fun invoke(builder: DividerBuilder) {
        // Only the border is set; the builder's color stays as it was.
        builder.bottomBorder(NoOpBlock)
    }
}
