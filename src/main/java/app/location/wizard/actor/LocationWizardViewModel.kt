/*
 * Binds the location wizard to the shared ActorViewModel, which starts from INITIAL_STATE and
 * receives the actor factory and SavedStateHandle. The private constructor means instances come
 * only through the nested factory, which builds one for each handle it is given.
 */
package app.location.wizard.actor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class LocationWizardViewModel private constructor(
    actorFactory: LocationWizardViewModelActor.ActorFactory,
    savedStateHandle: SavedStateHandle
) : ActorViewModel<LocationWizardAction, LocationWizardState>(
    initialState = LocationWizardState.INITIAL_STATE,
    actorFactory,
    savedStateHandle
) {
    class LocationWizardViewModelFactory(
        private val actorFactory: LocationWizardViewModelActor.ActorFactory
    ) : ActorViewModel.ViewModelFactory<ViewModel> {

        override fun create(handle: SavedStateHandle): ViewModel =
            LocationWizardViewModel(actorFactory, handle)
    }
}
