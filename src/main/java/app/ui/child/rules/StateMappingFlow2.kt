/*
 * Turns a Flow of Unit signals into WizardEvents: each upstream emission sends Confirmed
 * downstream for a BeginTime row or Cleared for an EndTime row. The row is fixed at construction,
 * so every emission maps to the same event.
 */
package app.ui.child.rules

import app.rules.viewmodel.WizardEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps every upstream emission to an event chosen by the bound item's state. */
class StateMappingFlow2(
    private val upstream: Flow<Unit>,
    private val state: ScheduleRow.TimeRow
) : Flow<WizardEvent> {
    override suspend fun collect(collector: FlowCollector<WizardEvent>) {
        upstream.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                val mappedValue: WizardEvent = when (state) {
                    is ScheduleRow.TimeRow.BeginTime -> WizardEvent.Confirmed
                    is ScheduleRow.TimeRow.EndTime -> WizardEvent.Cleared
                }
                collector.emit(mappedValue)
            }
        })
    }
}
