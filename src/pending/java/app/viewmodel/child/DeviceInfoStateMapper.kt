/*
 * Maps the ticker's wrapped device-info state to restrict-functionality state. It keeps only
 * features and data status and ignores the ticker's other fields.
 */
package app.viewmodel.child

import app.viewmodel.common.TickerState

internal object DeviceInfoStateMapper :
  (TickerState<ChildDeviceInfoDataState>) -> RestrictDeviceFunctionalityState {
  override fun invoke(tickerState: TickerState<ChildDeviceInfoDataState>): RestrictDeviceFunctionalityState {
    return RestrictDeviceFunctionalityState(
      tickerState.state.features,
      tickerState.state.childDeviceInfoDataStatus
    )
  }
}
