/*
 * Converts the held error to message text and sends it on the motion selection actor's main action
 * channel as ShowErrorMessage.
 */
package app.rules.viewmodel

import app.navigation.MainAction
import app.util.toErrorMessage

class MotionsRetrievedCoroutine(
    private val error: Throwable,
    private val actor: MotionSelectionViewModelActor,
) {

    suspend operator fun invoke() {
        actor
            .mainActionChannel
            .send(MainAction.ShowErrorMessage(error.toErrorMessage()))
    }
}
