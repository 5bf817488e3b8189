package app.rules.viewmodel

import app.recipe.Schedulable
import app.ui.child.rules.ScheduleRow
import app.ui.text.ContextualLocalTimeString
import app.viewmodel.common.Event
import com.fenralio.parent.R

/**
 * Builds the date and time selection state from the time field being edited and the parent state.
 * @param viewModel The date and time selection view model, used to decide the appearance of the back button.
 */
class DateTimeSelectionStateCollector(private val viewModel: DateTimeSelectionActor) {
    /**
     * Transforms a [DateTimeSelectionParentState] into a [DateTimeSelectionState] by updating info such as the appearance of the back button, enabling the "next" button when
     * the data is in a state where we can continue, and displays a time picker if needed.
     * @param timeField If the user tapped on the begin or end time to open a time picker, and hasn't yet made a selection, then this indicates which option was tapped.
     * @param parentState The parent state given to the actor by the state coordinator.
     */
    suspend operator fun invoke(timeField: DateTimeSelectionActor.TimeBoundary?, parentState: DateTimeSelectionParentState): DateTimeSelectionState {
        // Builders that are not Schedulable give a null schedule, which leaves no rows, no time
        // picker and the next button disabled.
        val schedule = (parentState.recipeBuilder as? Schedulable)?.schedule

        val items: List<ScheduleRow> = when (schedule) {
            null -> emptyList()

            // Always hides the day and time rows, so only the toggle is shown, switched on.
            Schedulable.Schedule.Always -> listOf(
                ScheduleRow.SectionHeader(R.string.date_time_when),
                ScheduleRow.ToggleRow.AlwaysRow(true)
            )

            is Schedulable.Schedule.NotAlways -> listOf(
                ScheduleRow.SectionHeader(R.string.date_time_when),
                ScheduleRow.ToggleRow.AlwaysRow(false),
                ScheduleRow.ToggleRow.DayRow.Monday(schedule.monday),
                ScheduleRow.ToggleRow.DayRow.Tuesday(schedule.tuesday),
                ScheduleRow.ToggleRow.DayRow.Wednesday(schedule.wednesday),
                ScheduleRow.ToggleRow.DayRow.Thursday(schedule.thursday),
                ScheduleRow.ToggleRow.DayRow.Friday(schedule.friday),
                ScheduleRow.ToggleRow.DayRow.Saturday(schedule.saturday),
                ScheduleRow.ToggleRow.DayRow.Sunday(schedule.sunday),
                ScheduleRow.SectionHeader(R.string.select_start_time),
                ScheduleRow.TimeRow.BeginTime(ContextualLocalTimeString(schedule.begin)),
                ScheduleRow.SectionHeader(R.string.select_end_time),
                ScheduleRow.TimeRow.EndTime(ContextualLocalTimeString(schedule.end))
            )
        }

        val buttonText = if (viewModel.isAlwaysEnabled) {
            DateTimeSelectionState.BackCloseButton.Close
        } else {
            DateTimeSelectionState.BackCloseButton.Back
        }

        // A null schedule counts as inactive, so next stays disabled until the builder has an
        // active schedule.
        val enableNextButton = schedule?.isActive == true

        // The picker opens only while a time field is being edited on a NotAlways schedule. The
        // type check also smart-casts schedule, so begin and end can be read.
        val timePickerValue = if (schedule == null || schedule !is Schedulable.Schedule.NotAlways || timeField == null) {
            null
        } else {
            val selectedTime = when (timeField) {
                DateTimeSelectionActor.TimeBoundary.BEGIN -> schedule.begin
                DateTimeSelectionActor.TimeBoundary.END -> schedule.end
            }

            // Only hour and minute are passed. For example, a begin time of 07:30 opens the picker
            // at 7 and 30.
            DateTimeSelectionState.TimePickerValue(selectedTime.hour, selectedTime.minute)
        }

        return DateTimeSelectionState(
            items = items,
            backCloseButton = buttonText,
            isNextButtonEnabled = enableNextButton,
            showTimePicker = Event(timePickerValue, WizardEvent.TimePickerShown(timeField))
        )
    }
}
