/*
 * Concrete MainActivityBase subclass that adds no members of its own.
 */
package com.fenralio.parent.ui

import app.base.ui.MainActivityBase

class MainActivity : MainActivityBase()
