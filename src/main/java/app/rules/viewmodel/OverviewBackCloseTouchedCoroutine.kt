package app.rules.viewmodel

/**
 * Back/close on the overview becomes RuleEvent.Cancelled on the parent's channel; send suspends
 * while the channel is full and throws if it is closed.
 */
internal class OverviewBackCloseTouchedCoroutine(private val actor: LocationWizardActor) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(RuleEvent.Cancelled)
    }
}
