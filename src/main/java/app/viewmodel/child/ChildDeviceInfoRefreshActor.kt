/*
 * Asks the owner's data layer to refresh the owner's child device, then posts the result, success
 * or failure, to the owner's action channel as an event instead of applying it here.
 */
package app.viewmodel.child

import app.viewmodel.child.ChildDeviceEvent.RefreshDeviceResultRetrieved

class ChildDeviceInfoRefreshActor(
    private val owner: ChildDeviceInfoActor
) {

    suspend fun fetchDeviceRefresh() {
        val result = owner.dataLayer.refresh(owner.childIdentifier)
        val actor = owner.actionChannel
        actor.send(RefreshDeviceResultRetrieved(result))
    }

}
