/*
 * Screen state: the selection rows, whether the top button goes back or closes, and whether Next
 * is enabled.
 */
package app.rules.viewmodel

import app.ui.child.rules.MotionSelectionAdapterItem

data class MotionSelectionState2(
    val items: List<MotionSelectionAdapterItem>,
    val backCloseButton: BackCloseButton,
    val isNextButtonEnabled: Boolean
) {

    sealed class BackCloseButton {

        object BackButton : BackCloseButton()
        object CloseButton : BackCloseButton()
    }

    companion object {

        /**
         * Starts with no rows, a back button and Next disabled.
         */
        val EMPTY = MotionSelectionState2(emptyList(), BackCloseButton.BackButton, false)
    }
}
