/*
 * Sends Updated to the parent when the changed website has an id and Created otherwise, both
 * carrying url and title. The send suspends until the channel accepts it.
 */
package app.rules.viewmodel

class WebsiteUpdateContinuation constructor(
    private val viewModel: WeblockViewModelActor,
    private val website: MotionSelectionAction.WebsiteChanged
) {
    suspend operator fun invoke() {
        viewModel.parentActionChannel.send(
            website.id?.let { RuleEvent.WebsiteEvent.Updated(id = it, url = website.url, title = website.title) }
                ?: RuleEvent.WebsiteEvent.Created(url = website.url, title = website.title)
        )
    }
}
