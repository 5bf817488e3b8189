package app.viewmodel.child

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.TickerState
import app.base.map
import kotlinx.coroutines.flow.StateFlow

/**
 * The constructor is private, so instances come only from AllowedAppsViewModelFactory with its
 * SavedStateHandle.
 */
internal class AllowedAppsViewModel private constructor(
  actorFactory: ChildDeviceInfoActor.ActorFactory,
  savedStateHandle: SavedStateHandle
) : ActorViewModel<AllowedAppsState, ChildDeviceInfoDataState>(
  ChildDeviceInfoDataState.INITIAL,
  actorFactory,
  savedStateHandle
) {

  internal class AllowedAppsViewModelFactory(
    private val actorFactory: ChildDeviceInfoActor.ActorFactory
  ) :
    ActorViewModel.ViewModelFactory {
    override fun create(handle: SavedStateHandle): ViewModel =
      AllowedAppsViewModel(actorFactory, handle)
  }

  /**
   * The result is a StateFlow mapped within viewModelScope.
   */
  fun getStateFlow(): StateFlow<DeviceInfoItemsState> =
    tickerStateFlow.map(viewModelScope, AllowedAppsStateMapper)

  /**
   * Keeps only features and data status; anything outside tickerState.state is ignored.
   */
  internal object AllowedAppsStateMapper :
    (TickerState<ChildDeviceInfoDataState>) -> DeviceInfoItemsState {
    override fun invoke(tickerState: TickerState<ChildDeviceInfoDataState>): DeviceInfoItemsState =
      DeviceInfoItemsState(
        tickerState.state.features,
        tickerState.state.childDeviceInfoDataStatus
      )
  }
}
