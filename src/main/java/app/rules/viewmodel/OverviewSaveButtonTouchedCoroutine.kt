/*
 * The overview's save button sends RuleEvent.Loaded to the parent.
 */
package app.rules.viewmodel

internal class OverviewSaveButtonTouchedCoroutine(private val actor: LocationWizardActor) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(RuleEvent.Loaded)
    }
}
