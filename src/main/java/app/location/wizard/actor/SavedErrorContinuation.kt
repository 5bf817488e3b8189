/*
 * Reports a failed save by sending the cause, turned into an error message, to the main action
 * channel.
 */
package app.location.wizard.actor

import app.navigation.MainAction
import app.util.toErrorMessage

internal class SavedErrorContinuation(
    private val cause: Throwable,
    private val actor: LocationWizardViewModelActor
) {
    suspend operator fun invoke() {
        actor.mainActionChannel.send(MainAction.ShowErrorMessage(cause.toErrorMessage()))
    }
}
