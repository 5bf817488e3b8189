/*
 * Returns the title view's left edge, relative to its parent, as a Float.
 */
package app.ui.child.rules

import app.databinding.TitleSwitchBinding

object TitleLeftProvider : (TitleSwitchBinding) -> Float {
    override fun invoke(binding: TitleSwitchBinding): Float = binding.title.left.toFloat()
}
