/*
 * Sends the edited rule name to the parent as RuleEvent.NameUpdated.
 */
package app.rules.viewmodel

internal class OverviewNameUpdatedCoroutine(private val actor: LocationWizardActor, private val nameUpdate: NameEvent.NameUpdated) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(RuleEvent.NameUpdated(nameUpdate.name))
    }
}
