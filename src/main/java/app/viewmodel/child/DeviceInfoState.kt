/*
 * Holds what the device-info screen shows: detail items, plus accessibility and alert events.
 */
package app.viewmodel.child

import app.ui.applock.DeviceDetailItem
import app.viewmodel.common.Event

data class DeviceInfoState(
  val items: List<DeviceDetailItem>,
  val accessibility: Event<ParentEvent, ChildDeviceInfoDataState.AccessibilityState?>,
  val alert: Event<ParentEvent, ChildDeviceInfoDataState.AlertState?>,
) {

  companion object {
    /**
     * Starts with no items, and builds each Event from null and a wrapper around the matching
     * consumed child-device event.
     */
    val EMPTY: DeviceInfoState = DeviceInfoState(
      listOf(),
      Event(null, ParentEvent.ParentEventWrapper(ChildDeviceEvent.AccessibilityConsumed)),
      Event(null, ParentEvent.ParentEventWrapper(ChildDeviceEvent.AlertConsumed))
    )
  }
}
