package app.rules.viewmodel

/**
 * Location picker inputs: dismiss, check or uncheck one location by id, confirm, and reset.
 */
sealed class LocationSelectionAction {
    object Dismiss : LocationSelectionAction()

    data class LocationChecked(
        val locationId: String,
        val isChecked: Boolean,
    ) : LocationSelectionAction() {
        /**
         * The printed label is LocationCheckedChanged rather than the class name.
         */
        override fun toString(): String {
            return "LocationCheckedChanged(locationId=$locationId, isChecked=$isChecked)"
        }
    }

    object Confirm : LocationSelectionAction()

    object Reset : LocationSelectionAction()
}
