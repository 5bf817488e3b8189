/*
 * Declares a concrete fragment with no members of its own; all behavior comes from
 * OverviewHiltFragment.
 */
package com.fenralio.parent.ui.child.rules

import app.ui.child.rules.OverviewHiltFragment

class OverviewFragment : OverviewHiltFragment()
