/*
 * Handles location selection by sending SaveTapped to the parent action channel.
 */
package app.location.wizard.actor

internal class SelectLocationContinuation(
    private val actor: LocationWizardActor
) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(LocationWizardAction.SaveTapped)
    }
}
