/*
 * Binds the generic actor view model to the location-history action and state types, starting from
 * an empty state. Its nested factory keeps one actor factory and builds a view model around each
 * saved-state handle it is given.
 */
package app.viewmodel.child

import app.viewmodel.common.ActorViewModel
import androidx.lifecycle.SavedStateHandle

class ChildActorViewModel(
	actorFactory: LocationHistoryActor.LocationHistoryActorFactory,
	handle: SavedStateHandle
) : ActorViewModel<LocationHistoryAction, LocationHistoryState>(
	LocationHistoryState.empty,
	actorFactory,
	handle
) {

	class ChildActorViewModelFactory(
		private val actorFactory: LocationHistoryActor.LocationHistoryActorFactory,
	) : ActorViewModel.ViewModelFactory<ChildActorViewModel> {

		override fun create(handle: SavedStateHandle): ChildActorViewModel {

			return ChildActorViewModel(
				actorFactory,
				handle
			)
		}
	}
}
