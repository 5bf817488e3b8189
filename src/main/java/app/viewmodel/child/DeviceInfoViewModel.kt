/*
 * Device-info view model: an ActorViewModel that takes ParentEvent input and holds
 * DeviceInfoState, starting from DeviceInfoState.EMPTY.
 */
package app.viewmodel.child

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.viewmodel.common.ActorViewModel

/**
 * The constructor is private, so instances come only from the nested factory, which passes the
 * handle through at create time.
 */
class DeviceInfoViewModel private constructor(
  actorFactory: DeviceInfoActor.DeviceInfoActorFactory,
  savedStateHandle: SavedStateHandle
) : ActorViewModel<ParentEvent, DeviceInfoState>(
  DeviceInfoState.EMPTY,
  actorFactory,
  savedStateHandle
) {

  internal class DeviceInfoViewModelFactory(
    private val actorFactory: DeviceInfoActor.DeviceInfoActorFactory
  ) : ActorViewModel.ViewModelFactory<DeviceInfoViewModel> {

    override fun create(handle: SavedStateHandle): DeviceInfoViewModel =
      DeviceInfoViewModel(actorFactory, handle)
  }
}
