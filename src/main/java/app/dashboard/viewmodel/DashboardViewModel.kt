/*
 * Dashboard view model built on ActorViewModel: it starts from the empty, non-refreshing default
 * state and handles DashboardAction messages through an actor from the supplied factory.
 */
package app.dashboard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class DashboardViewModel private constructor(
    actorFactory: DashboardViewModelActor.Factory,
    savedStateHandle: SavedStateHandle,
) : ActorViewModel<DashboardAction, DashboardState>(
    initialState = DashboardState.DEFAULT,
    actorFactory = actorFactory,
    handle = savedStateHandle,
) {
    /**
     * Because the constructor is private, this factory is the only way to create instances, with
     * the caller supplying the SavedStateHandle.
     */
    class Factory(private val actorFactory: DashboardViewModelActor.Factory) : ActorViewModel.ViewModelFactory<DashboardViewModel> {
        override fun create(handle: SavedStateHandle): DashboardViewModel =
            DashboardViewModel(actorFactory, handle)
    }
}
