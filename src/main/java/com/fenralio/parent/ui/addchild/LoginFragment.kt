/*
 * Concrete LoginFragmentHiltBase subclass that adds no members of its own.
 */
package com.fenralio.parent.ui.addchild

import app.ui.addchild.LoginFragmentHiltBase

class LoginFragment : LoginFragmentHiltBase()
