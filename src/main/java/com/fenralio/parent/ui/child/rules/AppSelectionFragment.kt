/*
 * Declares a concrete fragment with no members of its own; all behavior comes from
 * AppSelectionHiltFragment.
 */
package com.fenralio.parent.ui.child.rules

import app.ui.child.rules.AppSelectionHiltFragment

class AppSelectionFragment : AppSelectionHiltFragment()
