/*
 * Builds the device info screen items from the parent state. First comes a device section with
 * storage and battery bars and optional refresh and clear-passcode buttons. A location section
 * follows when allowed. Accessibility and alert events are rebuilt so that their consumed actions
 * become ParentEvents.
 */
package app.viewmodel.child

import app.featureflags.canClearPasscode
import app.featureflags.hasLocationHistory
import app.featureflags.hasRefreshButton
import app.recipe.NamedLocationMarker
import app.ui.applock.DeviceDetailItem
import app.ui.text.ContextualStringLiteral
import app.ui.text.ContextualStringResource
import app.ui.text.ContextualVarargsStringResource
import app.util.toFraction
import app.viewmodel.common.Event
import com.fenralio.parent.R

internal class DeviceInfoStateCollector(private val owner: DeviceInfoActor): suspend (DeviceInfoParentState, Boolean) -> DeviceInfoState {
    override suspend fun invoke(parentState: DeviceInfoParentState, isLocationSupported: Boolean): DeviceInfoState {
        // The let block runs only when childDeviceInfoDataStatus holds a value; otherwise the
        // screen gets an empty item list.
        val items = parentState.childDeviceInfoDataStatus.value?.let { childDeviceInfo ->
            val isActionButtonEnabled = !parentState.showRefreshingDeviceInfo && !parentState.isClearingPasscode
            // Storage is clamped to 0..100 and inverted to used space. For example, 7% available
            // shows 93 and passes 93 to toFraction, and the bar turns negative because 7 is below
            // 10. Battery is clamped but not inverted, and it turns negative below 25. Both
            // buttons share one enabled flag, which is false while a refresh or a passcode clear
            // is in progress. listOfNotNull drops any button whose feature check fails.
            val deviceItems = listOfNotNull(
                DeviceDetailItem.SectionHeader(
                    ContextualStringResource(R.string.device_info)
                ),
                DeviceDetailItem.DeviceInfo(
                    title = ContextualVarargsStringResource(R.string.device_info_details_title, childDeviceInfo.modelName, childDeviceInfo.operatingSystemVersion),
                    subtitle = childDeviceInfo.serialNumber,
                    storageDetails = ContextualVarargsStringResource(
                        R.string.storage_details,
                        (100 - childDeviceInfo.storageAvailablePercentage.coerceAtLeast(0).coerceAtMost(100))
                    ),
                    // the bar shows the used share of the storage
                    storageFillPercentage = (100 - childDeviceInfo.storageAvailablePercentage.coerceAtLeast(0)
                        .coerceAtMost(100)).toFraction(),
                    storageBarColor = if (childDeviceInfo.storageAvailablePercentage < 10) R.color.device_bar_negative else R.color.device_bar_positive,
                    batteryDetails = ContextualVarargsStringResource(
                        R.string.battery_details,
                        (childDeviceInfo.batteryRemainingPercentage.coerceAtLeast(0).coerceAtMost(100))
                    ),
                    batteryFillPercentage = childDeviceInfo.batteryRemainingPercentage.coerceAtLeast(0)
                        .coerceAtMost(100).toFraction(),
                    batteryBarColor = if (childDeviceInfo.batteryRemainingPercentage < 25) R.color.device_bar_negative else R.color.device_bar_positive,
                ),
                if (parentState.features.hasRefreshButton()) DeviceDetailItem.ActionButtonItem.RefreshDeviceInformation(
                    parentState.showRefreshingDeviceInfo,
                    isActionButtonEnabled
                ) else null,
                if (parentState.features.canClearPasscode(childDeviceInfo)) DeviceDetailItem.ActionButtonItem.ClearPasscode(
                    parentState.isClearingPasscode,
                    isActionButtonEnabled
                ) else null
            )
            // The location section needs both the isLocationSupported argument and the history
            // feature; otherwise not even its header appears.
            val locationItems = if (isLocationSupported && parentState.features.hasLocationHistory()) {
                listOf(
                    DeviceDetailItem.SectionHeader(
                        ContextualStringResource(R.string.last_reported_location)
                    )
                ) + childDeviceInfo.location.let {
                    // A known location shows a marker with its description and radius plus a
                    // history entry. A missing one shows a single NoReportedLocation placeholder.
                    if (it != null) listOf(
                        DeviceDetailItem.LastReportedLocation(
                            NamedLocationMarker(
                                it.coordinate, ContextualStringLiteral(it.description)
                            ), it.radius.toDouble()
                        ),
                        DeviceDetailItem.ViewLocationHistory
                    ) else listOf(DeviceDetailItem.NoReportedLocation)
                }
            } else emptyList()
            // Device items always precede location items.
            deviceItems + locationItems
        } ?: emptyList()
        // Event values are kept as they are. Accessibility's consumed action is wrapped by the
        // action creator and alert's by the effect creator.
        return DeviceInfoState(
            items = items,
            accessibility = Event(parentState.accessibility.value, DeviceInfoActionCreator(parentState.accessibility.valueConsumedAction)),
            alert = Event(parentState.alert.value, DeviceInfoEffectCreator(parentState.alert.valueConsumedAction))
        )
    }
}
