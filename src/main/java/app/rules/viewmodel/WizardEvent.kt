/*
 * Closed set of wizard inputs: day and always toggles, dialog and wizard lifecycle signals, and
 * time picker events.
 */
package app.rules.viewmodel

import java.time.DayOfWeek

sealed class WizardEvent {

    data class AlwaysToggled(val isSelected: Boolean) : WizardEvent()
    object Dismissed : WizardEvent()
    object Confirmed : WizardEvent()
    data class DayToggled(
        val dayOfWeek: DayOfWeek,
        val isSelected: Boolean
    ) : WizardEvent()

    object Cleared : WizardEvent()
    object Opened : WizardEvent()
    object Started : WizardEvent()
    /**
     * The boundary may be null.
     */
    data class TimePickerShown(
        val timePickerType: DateTimeSelectionActor.TimeBoundary?
    ) : WizardEvent()

    /**
     * Hours and minutes arrive as plain ints; nothing here checks their ranges.
     */
    data class TimeSet(
        val hours: Int,
        val minutes: Int
    ) : WizardEvent()
}
