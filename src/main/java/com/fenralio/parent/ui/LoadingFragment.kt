/*
 * Concrete LoadingFragmentBase subclass that adds no members of its own.
 */
package com.fenralio.parent.ui

import app.base.ui.LoadingFragmentBase

class LoadingFragment : LoadingFragmentBase()
