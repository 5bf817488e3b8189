/*
 * Turns the toggle states of one schedule row into wizard events. Each Boolean becomes
 * AlwaysToggled for the always row, or DayToggled carrying the row's day for a day row. For
 * example, true from a day row yields DayToggled for that day with true.
 */
package app.ui.child.rules

import app.rules.viewmodel.WizardEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleStateFlow2(
    private val upstream: Flow<Boolean>,
    private val rowType: ScheduleRow.ToggleRow,
) : Flow<WizardEvent> {
    override suspend fun collect(collector: FlowCollector<WizardEvent>) {
        upstream.collect(ToggleStateMapper(collector, this))
    }
    class ToggleStateMapper(
        private val downstream: FlowCollector<WizardEvent>,
        private val owner: ToggleStateFlow2,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) = downstream.emit(
            when(val type = owner.rowType) {
                is ScheduleRow.ToggleRow.AlwaysRow -> WizardEvent.AlwaysToggled(value)
                is ScheduleRow.ToggleRow.DayRow -> WizardEvent.DayToggled(type.dayOfWeek, value)
            }
        )
    }

}
