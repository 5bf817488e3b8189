package app.viewmodel.child

import kotlinx.coroutines.CoroutineScope

class DeviceInfoParentEventConsumer(
	private val owner: DeviceInfoActor,
	private val event: DeviceInfoEvent.ParentEvent
) : suspend CoroutineScope.() -> Unit {

	/**
	 * Forwards only the event's action. send suspends while the parent channel is full.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		owner.parentActionChannel.send(event.childDeviceInfoDataAction)
	}
}
