/*
 * Immutable state for a date and time selection step: the rows to show, whether the top button
 * closes or goes back, whether Next is enabled, and an Event that carries an optional time picker
 * value.
 */
package app.rules.viewmodel

import app.ui.child.rules.ScheduleRow
import app.viewmodel.common.Event

data class DateTimeSelectionState(
    val items: List<ScheduleRow>,
    val backCloseButton: BackCloseButton,
    val isNextButtonEnabled: Boolean,
    val showTimePicker: Event<WizardEvent, TimePickerValue?>,
) {
    sealed class BackCloseButton {
        object Close : BackCloseButton()
        object Back : BackCloseButton()
    }

    data class TimePickerValue(
        val hours: Int,
        val minutes: Int
    ) {
        /**
         * The printed label is ShowTimePicker, not the class name.
         */
        override fun toString(): String {
            return "ShowTimePicker(hours=$hours, minutes=$minutes)"
        }
    }

    companion object {
        /**
         * Starts with no rows, a Close button and Next disabled; its Event is built from null and
         * WizardEvent.TimePickerShown(null).
         */
        val empty = DateTimeSelectionState(
            emptyList(),
            BackCloseButton.Close,
            false,
            Event(null, WizardEvent.TimePickerShown(null))
        )
    }
}
