/*
 * View model for the disambiguation screen. It takes DisambiguationAction input and exposes
 * LocationsState, starting with no rows and no refresh indicator. Its Factory builds it from a
 * SavedStateHandle and a LocationsActorFactory.
 */
package app.location.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel
import app.location.viewmodel.LocationsActor.LocationsActorFactory

class LocationDisambiguationViewModel2
private constructor(
  actorFactory: LocationsActorFactory,
  handle: SavedStateHandle
) : ActorViewModel<DisambiguationAction, LocationsState>(LocationsState.EMPTY, actorFactory, handle) {

  class Factory(private val actorFactory: LocationsActor.LocationsActorFactory) : ActorViewModel.ViewModelFactory<ViewModel> {
    override fun create(handle: SavedStateHandle): ViewModel {
      return LocationDisambiguationViewModel2(actorFactory, handle)
    }
  }

}
