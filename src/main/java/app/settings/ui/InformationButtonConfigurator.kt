/*
 * Sets a divider border's left inset from the message text's left edge, read by
 * InformationTextLeftReader.
 */
package app.settings.ui

import app.ui.adapter.delegate.DividerDecoration

object InformationButtonConfigurator : (DividerDecoration.Border.Builder) -> Unit {

    override fun invoke(builder: DividerDecoration.Border.Builder) {

        builder.leftInset(InformationTextLeftReader)
    }
}
