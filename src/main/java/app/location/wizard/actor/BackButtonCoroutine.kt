/*
 * Tells the wizard's parent to close by sending it Dismissed.
 */
package app.location.wizard.actor


class BackButtonCoroutine(private val actor: LocationSearchViewModelActor) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(LocationWizardAction.Dismissed)
    }
}
