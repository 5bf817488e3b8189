/*
 * Sets a border's left inset from the title view's left edge, through TitleLeftReader.
 */
package app.location.disambiguation

import app.ui.adapter.delegate.DividerDecoration

internal object TitleTransitionConfigurator : (DividerDecoration.Border.Builder) -> Unit {
    override fun invoke(it: DividerDecoration.Border.Builder) {
        it.leftInset(TitleLeftReader)
    }
}
