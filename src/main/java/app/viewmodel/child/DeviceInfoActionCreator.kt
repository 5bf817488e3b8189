package app.viewmodel.child

internal object DeviceInfoActionCreator: (ChildDeviceInfoDataAction) -> ParentEvent {
    /**
     * Wraps the consumed accessibility action as a parent event.
     */
    override fun invoke(p1: ChildDeviceInfoDataAction): ParentEvent = ParentEvent.ParentEventConsumed(p1)
}
