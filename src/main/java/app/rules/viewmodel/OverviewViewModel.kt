/*
 * ViewModel for the overview screen: it passes OverviewState.empty, a LocationWizardActor factory
 * and the SavedStateHandle to ActorViewModel, which takes NameEvent inputs.
 */
package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class OverviewViewModel private constructor(
        actorFactory: LocationWizardActor.LocationWizardActorFactory,
        handle: SavedStateHandle
) : ActorViewModel<NameEvent, OverviewState>(
        OverviewState.empty,
        actorFactory,
        handle
) {

    class Factory(private val actorFactory: LocationWizardActor.LocationWizardActorFactory) : ActorViewModel.ViewModelFactory<ViewModel> {

        /**
         * This is the only way to build it, since the constructor is private.
         */
        override fun create(handle: SavedStateHandle): ViewModel = OverviewViewModel(actorFactory, handle)
    }
}
