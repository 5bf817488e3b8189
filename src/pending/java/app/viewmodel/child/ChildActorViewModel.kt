package app.viewmodel.child

import app.viewmodel.common.ActorViewModel
import androidx.lifecycle.SavedStateHandle

/**
 * Starts from the initial state. The factory and saved state handle go to the base class
 * unchanged.
 */
class ChildActorViewModel(
	actorFactory: ChildDeviceInfoViewModelComponent,
	handle: SavedStateHandle
) : ActorViewModel<ChildActorAction, ChildActorState>(
	ChildActorState.initialState,
	actorFactory,
	handle
) {

	class ChildActorViewModelFactory(
		private val actorFactory: ChildDeviceInfoViewModelComponent,
	) : ActorViewModel.ViewModelFactory {

		/**
		 * Each call builds a new view model around the same actor factory.
		 */
		override fun create(handle: SavedStateHandle): ChildActorViewModel {

			return ChildActorViewModel(
				actorFactory,
				handle
			)
		}
	}
}
