/*
 * A view model over MainAction and MainState built on ActorViewModel; because the constructor is
 * private, the nested factory is the only way to create one.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

/**
 * Uses MainAction and starts from MainState.DEFAULT, unlike MainViewModel's MainActorAction
 * and EmptyMainState.
 */
class ChildDashboardViewModel private constructor(actorFactory: MainViewModelActor.ActorFactory, handle: SavedStateHandle) : ActorViewModel<MainAction, MainState>(MainState.DEFAULT, actorFactory, handle) {
    /**
     * Holds the actor factory so that create needs only the handle.
     */
    class ChildDashboardViewModelFactory(private val actorFactory: MainViewModelActor.ActorFactory) : ActorViewModel.ViewModelFactory<ChildDashboardViewModel> {
        override fun create(handle: SavedStateHandle): ChildDashboardViewModel = ChildDashboardViewModel(actorFactory, handle)
    }
}
