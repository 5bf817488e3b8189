package app.viewmodel.child

internal object DeviceInfoActionCreator: (ChildDeviceEvent) -> DeviceInfoStateKey {
    /**
     * Wraps the consumed accessibility action as a parent event.
     */
    override fun invoke(p1: ChildDeviceEvent): DeviceInfoStateKey = DeviceInfoStateKey.ParentEventWrapper(p1)
}
