package app.viewmodel.child

import app.recipe.NamedLocationMarker
import app.ui.applock.ClearPasscodeButton
import app.ui.applock.DeviceInfoItem
import app.ui.applock.LastReportedLocationItem
import app.ui.applock.LocationHistoryItem
import app.ui.applock.NoReportedLocationItem
import app.ui.applock.RefreshDeviceInformationButton
import app.ui.applock.SectionHeaderItem
import app.ui.text.ContextualStringLiteral
import app.ui.text.ContextualStringResource
import app.ui.text.ContextualVarargsStringResource
import app.viewmodel.common.Event
import com.fenralio.parent.R

/**
 * Builds the device info screen's item list and wraps its one-shot events for the parent.
 */
internal class DeviceInfoStateCollector(private val owner: DeviceInfoViewModelActor): suspend (DeviceInfoParentState, Boolean) -> DeviceInfoState {
    override suspend fun invoke(parentState: DeviceInfoParentState, isLocationSupported: Boolean): DeviceInfoState {
        // Until child device info exists, no items are shown at all, not even headers.
        val items = parentState.childDeviceInfoDataStatus.childDeviceInfo?.let { childDeviceInfo ->
            val isActionButtonEnabled = !parentState.showRefreshingDeviceInfo && !parentState.isClearingPasscode
            // Percentages are clamped to 0..100 first. Storage is shown as used share: 8 available
            // shows 92 used. 130 gives 0, and -5 gives 100. Colours test the unclamped values:
            // storage under 10 or battery under 25 turns negative. listOfNotNull drops the buttons
            // the feature checks leave out.
            val deviceItems = listOfNotNull(
                SectionHeaderItem(
                    ContextualStringResource(R.string.device_info)
                ),
                DeviceInfoItem(
                    details = ContextualVarargsStringResource(R.string.device_info_details_title, childDeviceInfo.modelName, childDeviceInfo.operatingSystemVersion),
                    serialNumber = childDeviceInfo.serialNumber,
                    storageDetails = ContextualVarargsStringResource(
                        R.string.storage_details,
                        (100 - childDeviceInfo.storageAvailablePercentage.coerceAtLeast(0).coerceAtMost(100))
                    ),
                    // the bar shows the used share of the storage
                    storageRemaining = (100 - childDeviceInfo.storageAvailablePercentage.coerceAtLeast(0)
                        .coerceAtMost(100)).toFraction(),
                    storageColor = if (childDeviceInfo.storageAvailablePercentage < 10) R.color.device_bar_negative else R.color.device_bar_positive,
                    batteryDetails = ContextualVarargsStringResource(
                        R.string.battery_details,
                        (childDeviceInfo.batteryRemainingPercentage.coerceAtLeast(0).coerceAtMost(100))
                    ),
                    batteryRemaining = childDeviceInfo.batteryRemainingPercentage.coerceAtLeast(0)
                        .coerceAtMost(100).toFraction(),
                    batteryColor = if (childDeviceInfo.batteryRemainingPercentage < 25) R.color.device_bar_negative else R.color.device_bar_positive,
                ),
                if (parentState.features.hasRefreshButton()) RefreshDeviceInformationButton(
                    parentState.showRefreshingDeviceInfo,
                    isActionButtonEnabled
                ) else null,
                if (parentState.features.canClearPasscode(childDeviceInfo)) ClearPasscodeButton(
                    parentState.isClearingPasscode,
                    isActionButtonEnabled
                ) else null
            )
            // The location section needs both device support and the location history feature.
            val locationItems = if (isLocationSupported && parentState.features.hasLocationHistory()) {
                listOf(
                    SectionHeaderItem(
                        ContextualStringResource(R.string.last_reported_location)
                    )
                ) + childDeviceInfo.location.let {
                    // Without a last location, a placeholder replaces the marker and history
                    // entry.
                    if (it != null) listOf(
                        LastReportedLocationItem(
                            NamedLocationMarker(
                                it.coordinate, ContextualStringLiteral(it.description)
                            ), it.radius
                        ),
                        LocationHistoryItem
                    ) else listOf(NoReportedLocationItem)
                }
            } else emptyList()
            // Device items always come before location items.
            deviceItems + locationItems
        } ?: emptyList()
        // Each consumed action is wrapped as ParentEventConsumed, so dismissing the event reaches
        // the parent.
        return DeviceInfoState(
            items = items,
            accessibility = Event(parentState.accessibility.value, DeviceInfoActionCreator(parentState.accessibility.valueConsumedAction)),
            alert = Event(parentState.alert.value, DeviceInfoEffectCreator(parentState.alert.valueConsumedAction))
        )
    }
}
