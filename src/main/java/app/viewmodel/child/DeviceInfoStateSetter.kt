/*
 * Publishes a device info state by assigning it to the actor's state value.
 */
package app.viewmodel.child

internal class DeviceInfoStateSetter(private val stateFlow: DeviceInfoActor): suspend (DeviceInfoState) -> Unit {
    override suspend fun invoke(deviceInfoState: DeviceInfoState) {
        stateFlow.state.value = deviceInfoState
    }
}
