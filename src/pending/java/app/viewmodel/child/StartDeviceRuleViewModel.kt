package app.viewmodel.child

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.common.ActorViewModel

/**
 * Starts from StartRuleState.DEFAULT; the actor built by actorFactory handles every
 * StartRuleAction.
 */
class StartDeviceRuleViewModel(
    actorFactory: StartDeviceRuleActor.StartDeviceRuleActorFactory,
    handle: SavedStateHandle
) :
    ActorViewModel<StartRuleAction, StartRuleState>(StartRuleState.DEFAULT, actorFactory, handle) {

    class StartDeviceRuleViewModelFactory(
        private val actorFactory: StartDeviceRuleActor.StartDeviceRuleActorFactory
    ) : ActorViewModel.ViewModelFactory {
        /**
         * The SavedStateHandle is passed through to the base ViewModel.
         */
        override fun create(handle: SavedStateHandle): StartDeviceRuleViewModel {
            return StartDeviceRuleViewModel(
                actorFactory,
                handle
            )
        }
    }
}
