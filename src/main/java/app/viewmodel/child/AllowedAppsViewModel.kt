/*
 * Serves the allowed-apps screen from child-device state. The ActorViewModel starts from the
 * initial device-info state, and the nested factory builds it with a SavedStateHandle.
 * getStateFlow reduces each ticker state to the screen's parent state.
 */
package app.viewmodel.child

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.TickerState
import app.util.mapState
import kotlinx.coroutines.flow.StateFlow

/**
 * The constructor is private, so the nested factory is the only way to build one.
 */
internal class AllowedAppsViewModel private constructor(
  actorFactory: ChildDeviceInfoActor.ActorFactory,
  savedStateHandle: SavedStateHandle
) : ActorViewModel<ChildDeviceEvent, ChildDeviceInfoDataState>(
  ChildDeviceInfoDataState.initial,
  actorFactory,
  savedStateHandle
) {

  internal class AllowedAppsViewModelFactory(
    private val actorFactory: ChildDeviceInfoActor.ActorFactory
  ) :
    ActorViewModel.ViewModelFactory<AllowedAppsViewModel> {
    override fun create(handle: SavedStateHandle): AllowedAppsViewModel =
      AllowedAppsViewModel(actorFactory, handle)
  }

  /**
   * Builds a new StateFlow on each call by mapping tickerStateFlow in viewModelScope.
   */
  fun getStateFlow(): StateFlow<DeviceRulesParentState> =
    tickerStateFlow.mapState(viewModelScope, AllowedAppsStateMapper)

  /**
   * Keeps only features and data status from the ticker's state and drops every other field.
   */
  internal object AllowedAppsStateMapper :
    (TickerState<ChildDeviceInfoDataState>) -> DeviceRulesParentState {
    override fun invoke(tickerState: TickerState<ChildDeviceInfoDataState>): DeviceRulesParentState =
      DeviceRulesParentState(
        tickerState.state.features,
        tickerState.state.childDeviceInfoDataStatus
      )
  }
}
