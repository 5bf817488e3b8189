/*
 * Declares a concrete fragment with no members of its own; all behavior comes from
 * PackageSelectionHiltFragment.
 */
package com.fenralio.parent.ui.child.rules

import app.ui.child.rules.PackageSelectionHiltFragment

class PackageSelectionFragment : PackageSelectionHiltFragment()
