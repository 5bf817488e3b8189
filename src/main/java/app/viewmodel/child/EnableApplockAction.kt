package app.viewmodel.child

import app.navigation.MainAction

/**
 * Coroutine run when enabling applock is touched.
 */
internal class EnableApplockAction(private val viewModel: AllowedAppsViewModelActor) {
    /**
     * Enabling goes through main navigation to launch applock for this child.
     */
    suspend operator fun invoke() =
        viewModel.mainActionChannel.send(MainAction.RecipeAction.LaunchApplock(viewModel.childIdentifier))
}
