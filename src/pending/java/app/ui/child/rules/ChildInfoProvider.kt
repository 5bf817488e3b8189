/*
 * Puts access to a RulesViewModel behind one getChildInfo method.
 */
package app.ui.child.rules

import app.rules.viewmodel.RulesViewModel

interface ChildInfoProvider {
    fun getChildInfo(): RulesViewModel
}
