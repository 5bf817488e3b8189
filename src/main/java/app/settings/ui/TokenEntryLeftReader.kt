/*
 * Returns displayText's left edge as a Float, in pixels relative to its parent.
 */
package app.settings.ui

import app.databinding.RemoveItemBinding

object TokenEntryLeftReader : (RemoveItemBinding) -> Float {

    override fun invoke(binding: RemoveItemBinding): Float {

        return binding.displayText.left.toFloat()
    }
}
