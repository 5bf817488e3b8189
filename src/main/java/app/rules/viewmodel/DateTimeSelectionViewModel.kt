/*
 * ViewModel for the date and time step: it hands the empty state, the actor factory and the
 * SavedStateHandle to ActorViewModel, which takes WizardEvent inputs and publishes
 * DateTimeSelectionState.
 */
package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class DateTimeSelectionViewModel private constructor(
        actorFactory: DateTimeSelectionActor.DateTimeSelectionActorFactory,
        handle: SavedStateHandle
) : ActorViewModel<WizardEvent, DateTimeSelectionState>(
        DateTimeSelectionState.empty,
        actorFactory,
        handle
) {
    /**
     * The constructor is private, so instances come only from here, with the SavedStateHandle
     * supplied at creation.
     */
    class Factory(private val actorFactory: DateTimeSelectionActor.DateTimeSelectionActorFactory) : ActorViewModel.ViewModelFactory<ViewModel> {
        override fun create(handle: SavedStateHandle): ViewModel =
                DateTimeSelectionViewModel(actorFactory, handle)
    }
}
