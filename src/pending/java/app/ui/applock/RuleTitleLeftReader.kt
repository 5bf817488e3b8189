/*
 * Gives the rule title's left edge within its parent, as a Float.
 */
package app.ui.applock

import app.databinding.RuleListBaseBinding

object RuleTitleLeftReader : (RuleListBaseBinding) -> Float {

    override fun invoke(base: RuleListBaseBinding): Float =
        base.ruleTitle.left.toFloat()
}
