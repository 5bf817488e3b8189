/*
 * Sets a divider border's left inset from the token row's display text, read by
 * TokenEntryLeftReader.
 */
package app.settings.ui

import app.ui.adapter.delegate.DividerDecoration

object TokenEntryConfigurator : (DividerDecoration.Border.Builder) -> Unit {

    override fun invoke(builder: DividerDecoration.Border.Builder) {

        builder.leftInset(TokenEntryLeftReader)
    }
}
