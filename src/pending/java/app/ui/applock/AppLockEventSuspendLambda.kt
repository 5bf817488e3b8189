/*
 * Sends RecipeStartedAction to the view model's actor channel and suspends while the channel
 * cannot accept it.
 */
package app.ui.applock

import app.viewmodel.child.AllowedAppsAction
import app.viewmodel.child.ApplockViewModel

class AppLockEventSuspendLambda(private val owner: ApplockFragmentImpl) {
    /**
     * The cast throws if the owner's viewModel is not an ApplockViewModel.
     */
    suspend fun invokeSuspend() {
        (owner.viewModel as ApplockViewModel).actorChannel.send(AllowedAppsAction.RecipeStartedAction)
    }
}
