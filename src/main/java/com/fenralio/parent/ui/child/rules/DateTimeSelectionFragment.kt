/*
 * Declares a concrete fragment with no members of its own; all behavior comes from
 * DateTimeSelectionHiltFragment.
 */
package com.fenralio.parent.ui.child.rules

import app.ui.child.rules.DateTimeSelectionHiltFragment

class DateTimeSelectionFragment : DateTimeSelectionHiltFragment()
