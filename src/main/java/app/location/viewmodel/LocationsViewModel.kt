/*
 * View model for location data that starts from LocationDataState.DEFAULT and accepts
 * LocationsEvent actions. Its constructor is private, so instances come from
 * LocationsViewModelFactory, which pairs its single actor factory with each SavedStateHandle it is
 * given.
 */
package app.location.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class LocationsViewModel private constructor(
    actorFactory: LocationDataViewModelActor.LocationDataActorFactory,
    savedStateHandle: SavedStateHandle
) : ActorViewModel<LocationsEvent, LocationDataState>(
    LocationDataState.DEFAULT,
    actorFactory,
    savedStateHandle
) {

    class LocationsViewModelFactory(
        private val actorFactory: LocationDataViewModelActor.LocationDataActorFactory
    ) : ActorViewModel.ViewModelFactory<ViewModel> {

        override fun create(handle: SavedStateHandle): ViewModel {
            return LocationsViewModel(
                actorFactory,
                handle
            )
        }
    }
}
