/*
 * Declares a concrete fragment with no members of its own; all behavior comes from
 * WeblockHiltFragment.
 */
package com.fenralio.parent.ui.child.rules

import app.ui.child.rules.WeblockHiltFragment

class WeblockFragment : WeblockHiltFragment()
