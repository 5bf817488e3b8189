/*
 * Exposes the location search actor as a ViewModel that starts from LocationSearchState.EMPTY. The
 * constructor is private, so instances come only from LocationSearchViewModelFactory, which hands
 * its actor factory and the SavedStateHandle it receives to ActorViewModel.
 */
package app.location.wizard.actor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class LocationSearchViewModel private constructor(actorFactory: LocationSearchViewModelActor.Factory,
                                                           savedStateHandle: SavedStateHandle)
    : ActorViewModel<LocationSearchAction, LocationSearchState>(LocationSearchState.EMPTY, actorFactory, savedStateHandle) {
    class LocationSearchViewModelFactory(private val actorFactory: LocationSearchViewModelActor.Factory) : ActorViewModel.ViewModelFactory<ViewModel> {
        override fun create(handle: SavedStateHandle): ViewModel = LocationSearchViewModel(actorFactory, handle)
    }
}
