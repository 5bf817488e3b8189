/*
 * Subclasses LocationHistoryFragmentBase without adding or overriding any behavior.
 */
package com.fenralio.parent.ui.child

import app.ui.applock.LocationHistoryFragmentBase

class LocationHistoryFragment : LocationHistoryFragmentBase()
