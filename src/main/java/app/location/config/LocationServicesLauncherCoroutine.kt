package app.location.config

import app.location.wizard.actor.LocationSearchAction
import app.location.wizard.actor.LocationSearchViewModel

/**
 * Forwards the result of the location services request to the [LocationSearchViewModel].
 * 
 * Sends [LocationSearchAction.LocationServicesRequested] to the view model's actor channel.
 */
suspend fun LocationSearchFragmentImpl.sendLocationServicesRequested() {
    (viewModel as LocationSearchViewModel).actorChannel.send(
        LocationSearchAction.LocationServicesRequested
    )
}
