package app.viewmodel.child

internal object DeviceInfoEffectCreator: (ChildDeviceEvent) -> DeviceInfoStateKey {
    /**
     * Wraps the consumed alert action as a parent event.
     */
    override fun invoke(p1: ChildDeviceEvent): DeviceInfoStateKey = DeviceInfoStateKey.ParentEventWrapper(p1)
}
