/*
 * Declares a concrete fragment with no members of its own; all behavior comes from
 * DeviceRuleTypeHiltFragment.
 */
package com.fenralio.parent.ui.child.rules

import app.ui.child.rules.DeviceRuleTypeHiltFragment

class DeviceRuleTypeFragment : DeviceRuleTypeHiltFragment()
