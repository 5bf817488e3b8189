/*
 * A border setup that sets the left inset from AppNameLeftReader, the app name's left edge.
 */
package app.ui.applock

import app.ui.adapter.delegate.DividerDecoration

val TextLeftConfigurer: DividerDecoration.Border.BorderBuilder.() -> Unit =
        { this.leftInset(AppNameLeftReader) }
