/*
 * Provides a view model over package events and package selection state that starts from
 * PackageSelectionState.DEFAULT, with empty items, a back button and next disabled. It hands its
 * actor factory and saved state handle to the shared actor base. Its private constructor leaves
 * the nested factory as the only entry point.
 */
package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class PackageSelectionActor private constructor(
    actorFactory: PackageSelectionViewModelActor.PackageSelectionActorFactory,
    savedStateHandle: SavedStateHandle
) : ActorViewModel<PackageEvent, PackageSelectionState>(
    PackageSelectionState.DEFAULT,
    actorFactory,
    savedStateHandle
) {
    class Factory(
        private val actorFactory: PackageSelectionViewModelActor.PackageSelectionActorFactory
    ) : ActorViewModel.ViewModelFactory<ViewModel> {
        /**
         * Creates a new instance for each saved state handle passed in by the caller.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return PackageSelectionActor(
                actorFactory,
                handle,
            )
        }
    }
}
