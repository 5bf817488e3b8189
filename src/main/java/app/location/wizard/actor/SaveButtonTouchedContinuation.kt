/*
 * Handles a save-button touch by sending DeleteTapped to the parent action channel.
 */
package app.location.wizard.actor

internal class SaveButtonTouchedContinuation(
    private val actor: LocationWizardActor
) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(LocationWizardAction.DeleteTapped)
    }
}
