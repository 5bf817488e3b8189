package app.viewmodel.child

import app.navigation.MainAction

/**
 * Suspends until the main action channel accepts the error message.
 */
suspend fun showDeleteRecipeError(error: Throwable, viewModel: DeviceRulesViewModelActor) {
    viewModel.mainActionChannel.send(
        MainAction.ShowErrorMessage(errorMessage(error)),
    )
}
