/*
 * Declares a concrete fragment with no members of its own; all behavior comes from
 * DeviceRuleWizardLoadingHiltFragment.
 */
package com.fenralio.parent.ui.child.rules

import app.ui.child.rules.DeviceRuleWizardLoadingHiltFragment

class DeviceRuleWizardLoadingFragment : DeviceRuleWizardLoadingHiltFragment()
