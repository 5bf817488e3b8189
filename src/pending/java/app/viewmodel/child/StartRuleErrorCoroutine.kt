package app.viewmodel.child

import app.navigation.MainAction

/**
 * The Throwable is turned into text and shown as a main-level message.
 */
internal suspend fun startRuleErrorCoroutine(actor: StartDeviceRuleActor, error: Throwable) {
    actor.mainActionChannel.send(MainAction.ShowErrorMessage(getErrorMessage(error)))
}
