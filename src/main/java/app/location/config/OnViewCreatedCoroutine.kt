package app.location.config

import app.location.wizard.actor.LocationSearchAction
import app.location.wizard.actor.LocationSearchViewModel

/**
 * Sends [LocationSearchAction.SearchClosed] to the [LocationSearchViewModel]'s actor channel.
 */
suspend fun LocationSearchFragmentImpl.sendSearchClosed() {
    (viewModel as LocationSearchViewModel).actorChannel.send(LocationSearchAction.SearchClosed)
}
