/*
 * Returns the card's appName left edge, relative to its parent, as a Float.
 */
package app.ui.applock

import app.databinding.CardBindingBase

val AppNameLeftReader: (CardBindingBase) -> Float =
        {
            it.appName.left.toFloat()
        }
