/*
 * Subclasses ChildFragmentBase without adding or overriding any behavior.
 */
package com.fenralio.parent.ui.child

import app.ui.applock.ChildFragmentBase

class ChildFragment : ChildFragmentBase()
