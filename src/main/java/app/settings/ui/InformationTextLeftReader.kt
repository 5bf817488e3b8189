/*
 * Returns messageView's left edge as a Float, in pixels relative to its parent.
 */
package app.settings.ui

import app.databinding.InformationBinding

object InformationTextLeftReader : (InformationBinding) -> Float {

    override fun invoke(binding: InformationBinding): Float {

        return binding.messageView.left.toFloat()
    }
}
