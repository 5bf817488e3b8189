package app.viewmodel.child

/**
 * Inputs to the device info tab: the taps it handles and the consumed one-shot events it passes
 * on to the child's device info.
 */
sealed class DeviceInfoStateKey {
    object Refresh : DeviceInfoStateKey()
    object ClearPasscodeTouched : DeviceInfoStateKey()
    object LocationHistoryTouched : DeviceInfoStateKey()
    data class ParentEventWrapper(val childDeviceInfoDataAction: ChildDeviceEvent) : DeviceInfoStateKey()
}
