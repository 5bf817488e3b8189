/*
 * Hooks the app lock screen into ActorViewModel, typed on AllowedAppsAction and ApplockState2, and
 * starts it from ApplockState2.initialState. The nested factory turns each SavedStateHandle into a
 * new ViewModel and reuses the same actor factory every time.
 */
package app.viewmodel.child

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.common.ActorViewModel

class ApplockViewModel(
    actorFactory: AppLockActor.AppLockActorFactory,
    handle: SavedStateHandle
) :
    ActorViewModel<AllowedAppsAction, ApplockState2>(
        ApplockState2.initialState,
        actorFactory,
        handle
    ) {

    class ApplockViewModelFactory(
        private val actorFactory: AppLockActor.AppLockActorFactory
    ) : ActorViewModel.ViewModelFactory<ApplockViewModel> {
        override fun create(handle: SavedStateHandle): ApplockViewModel {
            return ApplockViewModel(
                actorFactory,
                handle
            )
        }
    }
}
