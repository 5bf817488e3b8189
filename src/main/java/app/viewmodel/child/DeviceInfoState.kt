package app.viewmodel.child

import app.ui.applock.DeviceDetailItem
import app.viewmodel.common.Event

data class DeviceInfoState(
  val items: List<DeviceDetailItem>,
  val accessibility: Event<DeviceInfoStateKey, ChildDeviceInfoDataState.AccessibilityState?>,
  val alert: Event<DeviceInfoStateKey, ChildDeviceInfoDataState.AlertState?>,
) {

  companion object {
    /**
     * Starting state has no items, and both events hold null, keyed to forwarded accessibility and
     * alert.
     */
    val EMPTY: DeviceInfoState = DeviceInfoState(
      listOf(),
      Event(null, DeviceInfoStateKey.ParentEventWrapper(ChildDeviceEvent.AccessibilityConsumed)),
      Event(null, DeviceInfoStateKey.ParentEventWrapper(ChildDeviceEvent.AlertConsumed))
    )
  }
}
