/*
 * A view model over MainActorAction and EmptyMainState, reachable only through its nested factory.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class MainViewModel private constructor(actorFactory: MainActor.MainActorFactory, handle: SavedStateHandle) : ActorViewModel<MainActorAction, EmptyMainState>(EmptyMainState, actorFactory, handle) {
    /**
     * Declares ViewModel as its product type, so callers get the instance without the
     * MainViewModel type.
     */
    class MainViewModelFactory(
        private val actorFactory: MainActor.MainActorFactory,
    ) : ActorViewModel.ViewModelFactory<ViewModel> {
        override fun create(handle: SavedStateHandle): ViewModel {
            return MainViewModel(actorFactory, handle)
        }
    }
}
