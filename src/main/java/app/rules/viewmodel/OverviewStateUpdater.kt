package app.rules.viewmodel

/**
 * Facilitates updating the mutable state used by the ui.
 * @param viewModel The view model that this class will update the internal state of.
 */
class OverviewStateUpdater(private val viewModel: LocationWizardActor) {

    /**
     * Updates the state used by the ui.
     * @param state The state to put into the mutable state.
     */
    suspend operator fun invoke(state: OverviewState) {
        // This overwrites the previous state entirely, so the ui sees only the latest collected
        // OverviewState.
        viewModel.state.value = state
    }
}
