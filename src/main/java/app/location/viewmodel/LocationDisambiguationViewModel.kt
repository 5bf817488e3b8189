/*
 * Joins LocationDisambiguationActor to an ActorViewModel that takes ChildButtonAction input and
 * exposes LocationDisambiguationState, starting from EMPTY. The constructor is private, so the
 * nested factory creates each instance from a SavedStateHandle and the shared actor factory.
 */
package app.location.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class LocationDisambiguationViewModel private constructor(
    actorFactory: LocationDisambiguationActor.Factory,
    handle: SavedStateHandle
) : ActorViewModel<ChildButtonAction, LocationDisambiguationState>(
    LocationDisambiguationState.EMPTY,
    actorFactory,
    handle = handle
) {
    class LocationDisambiguationViewModelFactory(
        private val actorFactory: LocationDisambiguationActor.Factory
    ) : ViewModelFactory<ViewModel> {
        override fun create(handle: SavedStateHandle): ViewModel {
            return LocationDisambiguationViewModel(
                actorFactory = actorFactory,
                handle = handle
            )
        }
    }
}
