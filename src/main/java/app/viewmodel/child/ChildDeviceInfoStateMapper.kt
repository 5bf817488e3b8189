/*
 * Projects a ticker state onto DeviceInfoParentState by copying the six fields of its inner
 * ChildDeviceInfoDataState one to one.
 */
package app.viewmodel.child

import app.viewmodel.common.TickerState

internal object ChildDeviceInfoStateMapper: (TickerState<*>) -> DeviceInfoParentState {
    override fun invoke(p1: TickerState<*>): DeviceInfoParentState {
        // The cast throws for any other inner state type, so only tickers holding
        // ChildDeviceInfoDataState may reach this mapper.
        with (p1.state as ChildDeviceInfoDataState) {
            return DeviceInfoParentState(
                features = features,
                childDeviceInfoDataStatus = childDeviceInfoDataStatus,
                showRefreshingDeviceInfo = showRefreshingDeviceInfo,
                isClearingPasscode = isClearingPasscode,
                accessibility = accessibility,
                alert = alert
            )
        }
    }
}
