/*
 * Screen state for app selection; DEFAULT starts with no items, the select-all label, a back
 * button and the next button disabled, so next stays off until a new state enables it.
 */
package app.rules.viewmodel

import com.fenralio.parent.R
import app.ui.applock.AppLockItems

data class AppSelectionState(val allButtonTextRes: Int, val items: List<AppLockItems>, val backCloseButton: BackCloseButton, val enableNextButton: Boolean) {
    sealed class BackCloseButton {
        object CloseButton : BackCloseButton()
        object BackButton : BackCloseButton()
    }
    companion object {
        val DEFAULT = AppSelectionState(R.string.select_all, listOf(), BackCloseButton.BackButton, enableNextButton = false)
    }
}
