/*
 * Forwards a day toggle to the parent as RuleEvent.DayToggled, keeping its weekday and selected
 * flag.
 */
package app.rules.viewmodel

internal class DateTimeDayToggledCoroutine(private val actor: DateTimeSelectionActor, private val dayToggle: WizardEvent.DayToggled) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(RuleEvent.DayToggled(dayToggle.dayOfWeek, dayToggle.isSelected))
    }
}
