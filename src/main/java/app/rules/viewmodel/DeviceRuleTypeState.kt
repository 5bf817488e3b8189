/*
 * Holds the rule types to show; EMPTY is a shared instance with none.
 */
package app.rules.viewmodel

import app.ui.child.rules.RuleType

data class DeviceRuleTypeState(val items: List<RuleType>) {
    companion object {
        val EMPTY = DeviceRuleTypeState(emptyList())
    }
}
