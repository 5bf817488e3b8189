package app.viewmodel.child

import kotlinx.coroutines.CoroutineScope

class DeviceInfoRefreshLambda(
	private val owner: DeviceInfoActor
) : suspend CoroutineScope.() -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Sends the refresh key to the parent channel and suspends while it is full.
		owner.parentActionChannel.send(DeviceInfoStateKey.Refresh)
	}
}
