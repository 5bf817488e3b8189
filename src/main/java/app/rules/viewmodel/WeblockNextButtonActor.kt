package app.rules.viewmodel

/**
 * Reports to the parent that the next button has been tapped.
 * @param viewModel The view model containing a channel for sending actions to the parent.
 */
class WeblockNextButtonActor(
    private val viewModel: WeblockViewModelActor
) {
    /**
     * Completes this action by sending an event by way of the parent channel.
     */
    suspend operator fun invoke() {
        // The tap carries no data. The parent receives only RuleEvent.Stopped as the signal.
        viewModel.parentActionChannel.send(
            RuleEvent.Stopped
        )
    }
}
