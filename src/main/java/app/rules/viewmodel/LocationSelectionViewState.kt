package app.rules.viewmodel

import app.ui.child.rules.LocationListItem

/**
 * @param items The current list of location items to display on the screen.
 * @param backCloseButton Indicates whether the back button in the top app bar should be back navigation or closing the wizard.
 * @param isNextButtonEnabled If true, then the next button is enabled.
 * @param showRefreshing If true, then a refreshing indicator is shown.
 */
data class LocationSelectionViewState(
    val items: List<LocationListItem>,
    val backCloseButton: BackCloseButton,
    val isNextButtonEnabled: Boolean,
    val showRefreshing: Boolean
) {
    /**
     * Indicates whether the back button in the top app bar should be back navigation or closing the wizard.
     */
    sealed class BackCloseButton {
        /**
         * These are singleton objects, so compare button values by identity or type.
         */
        object Back : BackCloseButton()
        object Close : BackCloseButton()
    }

    companion object {
        /**
         * Initial state before any locations load: no items, back navigation, next disabled and no
         * refresh indicator.
         */
        val EMPTY = LocationSelectionViewState(emptyList(), BackCloseButton.Back, false, false)
    }
}
