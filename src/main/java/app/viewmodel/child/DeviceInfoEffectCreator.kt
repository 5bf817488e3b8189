/*
 * Wraps a child device event in ParentEventWrapper. The device info state uses it for alert
 * events.
 */
package app.viewmodel.child

internal object DeviceInfoEffectCreator: (ChildDeviceEvent) -> ParentEvent {
    override fun invoke(p1: ChildDeviceEvent): ParentEvent = ParentEvent.ParentEventWrapper(p1)
}
