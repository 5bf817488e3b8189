/*
 * Turns the failure into an error message and asks the main channel to show it.
 */
package app.viewmodel.child

import app.navigation.MainAction
import app.util.toErrorMessage

internal suspend fun startRuleErrorCoroutine(actor: StartDeviceRuleActor, error: Throwable) {
    actor.mainActionChannel.send(MainAction.ShowErrorMessage(error.toErrorMessage()))
}
