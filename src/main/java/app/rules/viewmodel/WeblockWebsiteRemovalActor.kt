package app.rules.viewmodel

/**
 * Reports a removed website to the parent.
 * @param viewModel The view model containing a channel for sending actions to the parent.
 * @param website The action containing the website to remove.
 */
class WeblockWebsiteRemovalActor(
    private val viewModel: WeblockViewModelActor,
    private val website: MotionSelectionAction.WebsiteRemoved
) {
    /**
     * Completes this action by sending the removed website by way of the parent channel.
     */
    suspend operator fun invoke() {
        // Only the id is sent, so the parent has to identify the website by websiteId alone.
        viewModel.parentActionChannel.send(RuleEvent.WebsiteEvent.Removed(website.id))
    }
}
