package app.location.wizard.actor

internal class SelectLocationContinuation(
    private val actor: LocationConfigViewModelActor
) {
    /**
     * Suspends until the wizard's action channel accepts the tap.
     */
    suspend operator fun invoke() {
        actor.actionChannel.send(LocationWizardAction.SelectLocationTapped)
    }
}
