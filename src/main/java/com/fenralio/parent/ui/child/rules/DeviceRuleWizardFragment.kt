/*
 * Declares a concrete fragment with no members of its own; all behavior comes from
 * DeviceRuleWizardHiltFragment.
 */
package com.fenralio.parent.ui.child.rules

import app.ui.child.rules.DeviceRuleWizardHiltFragment

class DeviceRuleWizardFragment : DeviceRuleWizardHiltFragment()
