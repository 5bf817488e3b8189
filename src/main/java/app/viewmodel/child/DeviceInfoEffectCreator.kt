package app.viewmodel.child

internal object DeviceInfoEffectCreator: (ChildDeviceInfoDataAction) -> ParentEvent {
    /**
     * Wraps the consumed alert action as a parent event.
     */
    override fun invoke(p1: ChildDeviceInfoDataAction): ParentEvent = ParentEvent.ParentEventConsumed(p1)
}
