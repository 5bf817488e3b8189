/*
 * Holds the same six fields as ChildDeviceInfoDataState but has no initial value, and reuses its
 * accessibility and alert types for the one-shot events.
 */
package app.viewmodel.child

import app.data.model.LoadState
import app.recipe.ChildDeviceInfo
import app.recipe.Features
import app.viewmodel.common.Event

data class DeviceInfoParentState(
    val features: Features?,

    val childDeviceInfoDataStatus: LoadState<ChildDeviceInfo>,

    val showRefreshingDeviceInfo: Boolean,

    val isClearingPasscode: Boolean,

    val accessibility: Event<ChildDeviceEvent, ChildDeviceInfoDataState.AccessibilityState?>,

    val alert: Event<ChildDeviceEvent, ChildDeviceInfoDataState.AlertState?>,
)
