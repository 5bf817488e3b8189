/*
 * Pushes each collected device-info state straight into the owning actor's state flow.
 */
package app.viewmodel.child

class ChildDeviceInfoStateCollector(

	private val owner: ChildDeviceInfoActor

) : suspend (ChildDeviceInfoDataState) -> Unit {

	override suspend fun invoke(deviceInfoState: ChildDeviceInfoDataState) {
		owner.state.value = deviceInfoState
	}
}
