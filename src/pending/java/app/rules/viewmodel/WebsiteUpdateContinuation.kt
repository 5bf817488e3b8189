package app.rules.viewmodel

class WebsiteUpdateContinuation constructor(
    private val viewModel: WeblockViewModelActor,
    private val website: MotionSelectionAction.WebsiteChanged
) {
    suspend operator fun invoke() {
        // A website with an id is updated in place. Without an id, a new one is created with the
        // same url and title.
        viewModel.parentActionChannel.send(
            website.websiteId?.let { RuleEvent.WebsiteEvent.WebsiteUpdated(id = it, domain = website.url, value = website.title) }
                ?: RuleEvent.WebsiteEvent.WebsiteCreated(domain = website.url, value = website.title)
        )
    }
}
