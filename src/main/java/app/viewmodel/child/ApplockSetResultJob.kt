/*
 * Forwards a retrieved applock result to the actor's parent channel as ApplockSet, then sends
 * ScreenOpened on the main channel, in that order.
 */
package app.viewmodel.child

import app.navigation.MainAction

class ApplockSetResultJob(
    private val viewModel: AppLockActor,
    private val event: AllowedAppsAction.ApplockSetResultRetrieved
) {
    suspend fun run() {
        viewModel.parentActionChannel.send(
            AppLockAction.ApplockSet(
                event.appIdentifiers,
                event.duration
            )
        )
        viewModel.mainActionChannel.send(MainAction.ScreenOpened)
    }
}
