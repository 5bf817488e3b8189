/*
 * Subclasses ApplockFragmentBase without adding or overriding any behavior.
 */
package com.fenralio.parent.ui.child

import app.ui.applock.ApplockFragmentBase

class ApplockFragment : ApplockFragmentBase()
