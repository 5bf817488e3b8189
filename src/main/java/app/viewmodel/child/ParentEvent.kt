package app.viewmodel.child

/**
 * Inputs to the device info tab: the taps it handles and the consumed one-shot events it passes
 * on to the child's device info.
 */
sealed class ParentEvent {
    object Refresh : ParentEvent()
    object ClearPasscodeTouched : ParentEvent()
    object LocationHistoryTouched : ParentEvent()
    data class ParentEventWrapper(val childDeviceInfoDataAction: ChildDeviceEvent) : ParentEvent()
}
