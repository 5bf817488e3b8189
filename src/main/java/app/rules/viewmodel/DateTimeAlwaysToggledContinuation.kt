/*
 * Forwards the always-toggled selection flag to the parent channel as a RuleEvent, suspending
 * until the send is accepted.
 */
package app.rules.viewmodel

class DateTimeAlwaysToggledContinuation constructor(
    private val viewModel: DateTimeSelectionActor,
    private val action: WizardEvent.AlwaysToggled
) {
    suspend operator fun invoke() {
        viewModel
            .parentActionChannel
            .send(RuleEvent.AlwaysToggled(action.isSelected))
    }
}
