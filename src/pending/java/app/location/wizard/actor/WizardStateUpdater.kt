/*
 * Publishes a wizard state by assigning it to the view model's state.
 */
package app.location.wizard.actor

suspend fun WizardStateUpdater(
    viewModel: LocationWizardViewModelActor,
    state: LocationWizardState
) {
    viewModel.state.value = state
}
