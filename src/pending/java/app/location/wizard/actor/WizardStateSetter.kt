/*
 * Copies an internal wizard state's navigation, builder, destination stack and saved flag into the
 * view model's parcelableState.
 */
package app.location.wizard.actor

suspend fun WizardStateSetter(
    viewModel: LocationWizardViewModelActor,
    it: LocationWizardViewModelActor.InternalState,
) {
    viewModel.parcelableState.value = LocationWizardViewModelActor.ParcelableInternalState(
        it.navigation,
        it.locationBuilder,
        it.destinationStack,
        it.hasSavedLocation
    )
}
