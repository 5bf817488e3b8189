/*
 * Reads the left edge of the rule type title, relative to its parent, as a Float.
 */
package app.ui.child.rules

import app.databinding.RuleTypeBindingBase

object TitleLeftGetter : (RuleTypeBindingBase) -> Float {
    override fun invoke(binding: RuleTypeBindingBase): Float {
        return binding.ruleTypeTitle.left.toFloat()
    }
}
