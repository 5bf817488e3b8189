/*
 * Builds one device-info data state from the latest feature, status, management and alert inputs.
 * The enabled flag becomes the app-management field, and the accessibility and alert values are
 * each wrapped in an event tagged with their own state key, even when the value is null.
 */
package app.viewmodel.child

import app.data.DeviceInfoStatusState
import app.recipe.Features
import app.viewmodel.common.Event

fun combineChildDeviceInfo(
    features: Features?,
    deviceInfoDataStatus: DeviceInfoStatusState,
    managed: Boolean,
    enabled: Boolean,
    accessibility: ChildDeviceInfoDataState.AccessibilityStatus?,
    alert: ChildDeviceInfoDataState.DeviceInfoFlagState?,
): ChildDeviceInfoDataState {
    return ChildDeviceInfoDataState(
        features = features,
        screenTime = deviceInfoDataStatus,
        managed = managed,
        appManagement = enabled,
        accessibilityStatus = Event(
            accessibility,
            DeviceInfoStateKey.AccessibilityState
        ),
        alertStatus = Event(
            alert,
            DeviceInfoStateKey.AlertState
        )
    )
}
