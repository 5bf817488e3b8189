/*
 * Sends a recipe retrieval error to the main channel as an error message.
 */
package app.viewmodel.child

import app.navigation.MainAction
import app.util.toErrorMessage

internal suspend fun DeviceRulesViewModelActor.onRecipesRetrievedFailure(error: Throwable) {
  mainActionChannel.send(MainAction.ShowErrorMessage(error.toErrorMessage()))
}
