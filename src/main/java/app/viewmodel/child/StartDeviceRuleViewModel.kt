/*
 * Hooks the start-device-rule screen into ActorViewModel, typed on RestrictFunctionalityAction and
 * StartDeviceRuleState.
 */
package app.viewmodel.child

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.common.ActorViewModel

/**
 * Starts from StartDeviceRuleState.DEFAULT; the actor built by actorFactory handles every
 * RestrictFunctionalityAction.
 */
internal class StartDeviceRuleViewModel(
    actorFactory: StartDeviceRuleActor.StartDeviceRuleActorFactory,
    handle: SavedStateHandle
) :
    ActorViewModel<RestrictFunctionalityAction, StartDeviceRuleState>(StartDeviceRuleState.DEFAULT, actorFactory, handle) {

    /**
     * Stores only the actor factory, so each create call returns a separate ViewModel bound to the
     * handle it receives, while every instance shares the same actor factory.
     */
    class StartDeviceRuleViewModelFactory(
        private val actorFactory: StartDeviceRuleActor.StartDeviceRuleActorFactory
    ) : ActorViewModel.ViewModelFactory<StartDeviceRuleViewModel> {
        override fun create(handle: SavedStateHandle): StartDeviceRuleViewModel {
            return StartDeviceRuleViewModel(
                actorFactory,
                handle
            )
        }
    }
}
