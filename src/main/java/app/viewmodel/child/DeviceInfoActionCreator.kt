/*
 * Wraps a child device event in ParentEventWrapper so it travels as a ParentEvent.
 */
package app.viewmodel.child

internal object DeviceInfoActionCreator: (ChildDeviceEvent) -> ParentEvent {
    override fun invoke(p1: ChildDeviceEvent): ParentEvent = ParentEvent.ParentEventWrapper(p1)
}
