package app.viewmodel.child

/**
 * Coroutine run when disabling applock is touched.
 */
internal class DisableApplockAction(private val viewModel: AllowedAppsViewModelActor) {
    suspend operator fun invoke() {
        // Sends Idle to the parent channel and suspends until it is accepted.
        viewModel.parentActionChannel.send(ApplockAppAction.Idle)
    }
}
