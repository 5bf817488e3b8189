/*
 * Binds the settings screen to the generic ActorViewModel, starting from SettingsState.EMPTY and
 * handing over the actor factory and the saved state handle.
 */
package app.settings.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class SettingsViewModel private constructor(
    factory: SettingsViewModelActor.SettingsViewModelFactory,
    savedStateHandle: SavedStateHandle
) : ActorViewModel<SettingsEvent, SettingsState>(
    SettingsState.EMPTY,
    factory,
    savedStateHandle
) {
    /**
     * The constructor is private, so instances come only from this factory's create. It receives
     * each SavedStateHandle and reuses the one actor factory for every new view model.
     */
    class SettingsViewModelFactory(
        private val actorFactory: SettingsViewModelActor.SettingsViewModelFactory
    ) : ActorViewModel.ViewModelFactory<SettingsViewModel> {
        override fun create(handle: SavedStateHandle): SettingsViewModel {
            return SettingsViewModel(
                actorFactory,
                handle
            )
        }
    }
}
