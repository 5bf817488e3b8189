/*
 * Immutable state for a child screen. The detail area is either an error string resource or a
 * pager of tabs with a selected index, and the edit-mode button is in one of three display states.
 */
package app.viewmodel.child

import app.ui.applock.ChildTab

data class ChildState(
    val name: String?,
    val headerColor: Int,
    val detailState: DetailState,
    val editModeButton: EditModeButton
) {
    sealed class DetailState {
        data class Error(
            val errorMessageRes: Int
        ) : DetailState()

        data class Pager(
            val items: List<ChildTab>,
            val selectedPageIndex: Int
        ) : DetailState()
    }

    sealed class EditModeButton {
        object Visible : EditModeButton()

        object Disabled : EditModeButton()

        object Hidden : EditModeButton()
    }

    companion object {
        /**
         * Start state: no name, transparent header, empty pager at index 0, edit button hidden.
         */
        val DEFAULT = ChildState(
            name = null,
            headerColor = android.R.color.transparent,
            detailState = ChildState.DetailState.Pager(emptyList(), 0),
            editModeButton = ChildState.EditModeButton.Hidden
        )
    }
}
