package app.location.wizard.actor

internal class SaveButtonTouchedContinuation(
    private val actor: LocationConfigViewModelActor
) {
    /**
     * Suspends until the wizard's action channel accepts the action.
     */
    suspend operator fun invoke() {
        actor.actionChannel.send(LocationWizardAction.DeleteTapped)
    }
}
