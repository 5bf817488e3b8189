/*
 * Gives the title view's left position, relative to its parent, as a float.
 */
package app.ui.applock

import app.databinding.TwoTextBinding

object TitleOffsetProvider : (TwoTextBinding) -> Float {
    override fun invoke(binding: TwoTextBinding): Float {
        return binding.title.left.toFloat()
    }
}
