package app.rules.viewmodel

/**
 * Updates the internal state of a view model with an updated state created by one of the state collectors.
 * @param viewModel The view model that we're updating the internal state of.
 */
class DateTimeSelectionStateUpdater(private val viewModel: DateTimeSelectionActor) {
    /**
     * Puts a collected state into the view model's state holder.
     * @param state The state to put into the view model's state holder, for the ui to collect and display.
     */
    suspend operator fun invoke(state: DateTimeSelectionState) {
        // This replaces the whole state. The collector builds every field, so nothing from the
        // previous state is kept.
        viewModel.state.value = state
    }
}
