/*
 * Connects the get-started actor to an ActorViewModel that starts from GetStartedState.INITIAL.
 * Because the constructor is private, instances come only from Factory, which passes along the
 * SavedStateHandle it is given.
 */
package app.onboarding.getstarted

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class GetStartedViewModel private constructor(
    actorFactory: GetStartedActor.ActorFactory,
    savedStateHandle: SavedStateHandle
) : ActorViewModel<GetStartedAction, GetStartedState>(
    GetStartedState.INITIAL, actorFactory, savedStateHandle
) {
    class Factory(private val actorFactory: GetStartedActor.ActorFactory) : ActorViewModel.ViewModelFactory<ViewModel> {
        override fun create(handle: SavedStateHandle): ViewModel =
            GetStartedViewModel(actorFactory, handle)
    }
}
