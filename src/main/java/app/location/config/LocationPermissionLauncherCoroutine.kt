package app.location.config

import app.location.wizard.actor.LocationSearchAction
import app.location.wizard.actor.LocationSearchViewModel

/**
 * Sends [LocationSearchAction.SearchRefreshed] to the [LocationSearchViewModel] once the location permission request returns.
 *
 * @see LocationSearchFragmentImpl.locationRequestPermissionLauncher
 */
suspend fun LocationSearchFragmentImpl.sendLocationPermissionRefreshed() {
    (viewModel as LocationSearchViewModel).actorChannel.send(LocationSearchAction.SearchRefreshed)
}
