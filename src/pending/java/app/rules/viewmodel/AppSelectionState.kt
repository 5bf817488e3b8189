package app.rules.viewmodel

import com.fenralio.parent.R
import app.ui.applock.ListRow2

internal data class AppSelectionState(val allButtonTextRes: Int, val items: List<ListRow2>, val backCloseButton: BackCloseButton, val enableNextButton: Boolean) {
    sealed class BackCloseButton {
        object CloseButton : BackCloseButton()
        object BackButton : BackCloseButton()
    }
    companion object {
        /**
         * Starting state before data arrives: no rows, a back button rather than close, and Next
         * disabled.
         */
        val DEFAULT = AppSelectionState(R.string.select_all, listOf(), BackCloseButton.BackButton, enableNextButton = false)
    }
}
