/*
 * Fetches the child's location history and passes the result on as an action on the given channel,
 * suspending until the send completes.
 */
package app.viewmodel.child

import kotlinx.coroutines.channels.SendChannel

internal suspend fun locationHistoryLoaderCoroutine(actor: LocationHistoryActor, stateChannel: SendChannel<LocationHistoryAction>) {
    val historyResult = actor.dataLayer.locationDataLayer.getChildLocationHistory(actor.childIdentifier)
    stateChannel.send(LocationHistoryAction.LocationHistoryRetrieved(historyResult))
}
