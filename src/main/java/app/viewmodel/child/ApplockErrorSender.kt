/*
 * Converts a captured error to a message and sends it to the actor's main action channel.
 */
package app.viewmodel.child

import app.navigation.MainAction
import app.util.toErrorMessage

class ApplockErrorSender (val error: Throwable,val actor: AppLockActor) {
    suspend operator fun invoke() = actor.mainActionChannel.send(MainAction.ShowErrorMessage(error.toErrorMessage()))
}
