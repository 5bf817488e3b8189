/*
 * Subclasses RestrictionFragmentBase without adding or overriding any behavior.
 */
package com.fenralio.parent.ui.child

import app.ui.applock.RestrictionFragmentBase

class RestrictDeviceFunctionalityFragment : RestrictionFragmentBase()
