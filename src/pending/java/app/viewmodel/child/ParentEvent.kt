/*
 * Parent screen events: refresh, clear passcode, retry, or forwarding a consumed ChildDeviceEvent.
 */
package app.viewmodel.child

sealed class ParentEvent {
    object RefreshDeviceRequested : ParentEvent()
    object ClearPasscodeRequested : ParentEvent()
    object RetryRequested : ParentEvent()
    data class ParentEventConsumed(val childDeviceInfoDataAction: ChildDeviceEvent) : ParentEvent()
}
