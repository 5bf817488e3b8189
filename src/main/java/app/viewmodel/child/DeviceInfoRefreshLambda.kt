/*
 * When invoked, asks the parent actor for a device refresh through its action channel.
 */
package app.viewmodel.child

internal class DeviceInfoRefreshLambda(
	private val owner: DeviceInfoActor
) : suspend () -> Unit {

	override suspend fun invoke() {
		owner.parentActionChannel.send(ChildDeviceEvent.RefreshDeviceRequested)
	}
}
