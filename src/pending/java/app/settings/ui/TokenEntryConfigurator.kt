package app.settings.ui

import app.ui.adapter.delegate.DividerDecoration

object TokenEntryConfigurator : (DividerDecoration.Border.BorderBuilder) -> Unit {

    override fun invoke(builder: DividerDecoration.Border.BorderBuilder) {

        // The divider starts at the token text's left edge, so the remove button side is not
        // offset.
        builder.startOffset(TokenEntryLeftReader)
    }
}
