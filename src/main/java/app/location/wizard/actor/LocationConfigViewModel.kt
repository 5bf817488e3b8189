/*
 * Builds the view model that hosts the location configuration actor, starting from
 * LocationConfigState.DEFAULT. Its Factory receives a SavedStateHandle for each instance and
 * passes the shared actor factory through.
 */
package app.location.wizard.actor

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.common.ActorViewModel

class LocationConfigViewModel private constructor(
    actorFactory: LocationWizardActor.ActorFactory,
    savedStateHandle: SavedStateHandle,
) : ActorViewModel<LocationEvent, LocationConfigState>(
    LocationConfigState.DEFAULT,
    actorFactory,
    savedStateHandle,
) {

    class Factory(
        private val actorFactory: LocationWizardActor.ActorFactory,
    ) : ActorViewModel.ViewModelFactory<LocationConfigViewModel> {

        override fun create(handle: SavedStateHandle) =
            LocationConfigViewModel(actorFactory, handle)
    }
}
