package app.location.disambiguation

import app.ui.adapter.delegate.DividerDecoration

/**
 * Starts the border at the title's left edge rather than at zero.
 */
internal object TitleTransitionConfigurator : (DividerDecoration.Border.BorderBuilder) -> Unit {
    override fun invoke(it: DividerDecoration.Border.BorderBuilder) {
        it.leftInset(TitleLeftReader)
    }
}
