/*
 * Sends the error, mapped through toErrorMessage, to the login actor's mainActionChannel as
 * ShowErrorMessage; invoke suspends until the channel accepts it.
 */
package app.addchild.viewmodel

import app.navigation.MainAction
import app.util.toErrorMessage

internal class SendFailureAction(
    private val error: Throwable,
    private val actor: LoginViewModelActor,
) {
    suspend operator fun invoke() {
        actor
            .mainActionChannel
            .send(
                MainAction.ShowErrorMessage(
                    errorMessage = error.toErrorMessage()
                )
            )
    }
}
