/*
 * Binds the allowed-apps actor to an Android ViewModel, starting from AllowedAppsState.EMPTY and
 * passing the saved-state handle to the ActorViewModel base.
 */
package app.viewmodel.child

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel
import app.viewmodel.child.AllowedAppsViewModelActor.AllowedAppsActorFactory

class ChildSettingsViewModel(
    actorFactory: AllowedAppsActorFactory,
    handle: SavedStateHandle
) : ActorViewModel<ScreenAction, AllowedAppsState>(AllowedAppsState.EMPTY, actorFactory, handle) {
    /**
     * The nested factory holds the actor factory, so each create call builds a new
     * ChildSettingsViewModel around the given SavedStateHandle.
     */
    class ChildSettingsViewModelFactory(private val actorFactory: AllowedAppsActorFactory) :
        ViewModelFactory<ViewModel> {
        override fun create(handle: SavedStateHandle): ViewModel {
            return ChildSettingsViewModel(
                actorFactory,
                handle
            )
        }
    }
}
