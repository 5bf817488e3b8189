/*
 * Forwards one parent event's device-info action to the owning actor's parent action channel when
 * invoked.
 */
package app.viewmodel.child

class DeviceInfoParentEventConsumer(
	private val owner: DeviceInfoActor,
	private val event: ParentEvent.ParentEventWrapper
) : suspend () -> Unit {

	override suspend fun invoke() {
		owner.parentActionChannel.send(event.childDeviceInfoDataAction)
	}
}
