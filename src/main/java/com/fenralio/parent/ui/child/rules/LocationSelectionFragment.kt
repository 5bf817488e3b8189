/*
 * Declares a concrete fragment with no members of its own; all behavior comes from
 * LocationSelectionHiltFragment.
 */
package com.fenralio.parent.ui.child.rules

import app.ui.child.rules.LocationSelectionHiltFragment

class LocationSelectionFragment : LocationSelectionHiltFragment()
