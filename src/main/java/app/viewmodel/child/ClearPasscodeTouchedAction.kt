/*
 * Sends ClearPasscodeRequested on the actor's parent channel and suspends until the channel
 * accepts it.
 */
package app.viewmodel.child

class ClearPasscodeTouchedAction(
    private val actor: DeviceInfoActor
) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(ChildDeviceEvent.ClearPasscodeRequested)
    }
}
