package app.rules.viewmodel

import app.ui.child.rules.MotionSelectionItem

data class MotionSelectionState(
    val items: List<MotionSelectionItem>,
    val backCloseButton: BackCloseButton,
    val isNextButtonEnabled: Boolean
) {

    sealed class BackCloseButton {

        object BackButton : BackCloseButton()
        object CloseButton : BackCloseButton()
    }

    companion object {

        /**
         * Starting state: no items, a back button rather than close, and Next disabled.
         */
        val EMPTY = MotionSelectionState(emptyList(), BackCloseButton.BackButton, false)
    }
}
