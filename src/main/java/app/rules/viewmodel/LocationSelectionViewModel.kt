package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

/**
 * View model for the location selection screen.
 */
class LocationSelectionViewModel private constructor(
    actorFactory: LocationSelectionViewModelActor.LocationSelectionActorFactory,
    savedStateHandle: SavedStateHandle
) : ActorViewModel<LocationSelectionAction, LocationSelectionViewState>(LocationSelectionViewState.EMPTY, actorFactory, savedStateHandle) {

    /**
     * Factory that creates the view model with the given actor factory.
     */
    class Factory(
        private val actorFactory: LocationSelectionViewModelActor.LocationSelectionActorFactory
    ) : ActorViewModel.ViewModelFactory<ViewModel> {
        /**
         * The constructor is private, so this factory is the only way to build the view model and
         * the only source of its SavedStateHandle.
         */
        override fun create(handle: SavedStateHandle): ViewModel = LocationSelectionViewModel(actorFactory, handle)
    }
}
