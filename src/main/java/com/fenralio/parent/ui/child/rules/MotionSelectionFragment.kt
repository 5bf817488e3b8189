/*
 * Declares a concrete fragment with no members of its own; all behavior comes from
 * MotionSelectionHiltFragment.
 */
package com.fenralio.parent.ui.child.rules

import app.ui.child.rules.MotionSelectionHiltFragment

class MotionSelectionFragment : MotionSelectionHiltFragment()
