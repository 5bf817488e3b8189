/*
 * Returns the left edge of a switch row's description view as a Float.
 */
package app.ui.child.rules

import app.databinding.SwitchRowBindingBase

object LocationTitleLeftFunction : (SwitchRowBindingBase) -> Float{
	override fun invoke(p0: SwitchRowBindingBase): Float = p0.descriptionView.left.toFloat()
}
