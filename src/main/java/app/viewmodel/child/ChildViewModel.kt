/*
 * View model for child screen events and state that starts from ChildState.DEFAULT and hands the
 * actor factory and saved-state handle to ActorViewModel; the private constructor leaves the
 * nested factory as the only way to build it.
 */
package app.viewmodel.child

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class ChildViewModel private constructor(
    actorFactory: ChildViewModelActor.DeviceRulesActorFactory,
    handle: SavedStateHandle
): ActorViewModel<ChildViewEvent, ChildState>(ChildState.DEFAULT, actorFactory, handle) {

    class ChildViewModelFactory(
        private val actorFactory: ChildViewModelActor.DeviceRulesActorFactory
    ) : ActorViewModel.ViewModelFactory<ViewModel> {

        /**
         * Each call builds a new instance bound to the given handle.
         */
        override fun create(handle: SavedStateHandle): ViewModel = ChildViewModel(
            actorFactory,
            handle
        )
    }
}
