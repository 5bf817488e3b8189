/*
 * Sends a failed recipe deletion's error message to the main action channel, suspending until it
 * is accepted.
 */
package app.viewmodel.child

import app.navigation.MainAction
import app.util.toErrorMessage

suspend fun showDeleteRecipeError(error: Throwable, viewModel: DeviceRulesViewModelActor) {
    viewModel.mainActionChannel.send(
        MainAction.ShowErrorMessage(error.toErrorMessage()),
    )
}
