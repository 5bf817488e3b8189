package app.viewmodel.child

import app.viewmodel.ScreenEvent

class ApplockSetResultJob(
    private val viewModel: AppLockActor,
    private val event: ApplockActorAction.AutoLockResultRetrievedAction
) {
    suspend fun run() {
        viewModel.parentActionChannel.send(
            AppLockAction.ApplockSet(
                event.appIdentifiers,
                event.duration
            )
        )
        // Sent only after the parent channel has accepted the ApplockSet notification.
        viewModel.mainActionChannel.send(ScreenEvent.ScreenOpened)
    }
}
