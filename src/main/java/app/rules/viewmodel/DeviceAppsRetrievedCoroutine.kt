/*
 * Turns the stored error into message text and sends it to the actor's main action channel as a
 * ShowErrorMessage action.
 */
package app.rules.viewmodel

import app.navigation.MainAction
import app.util.toErrorMessage

class DeviceAppsRetrievedCoroutine(
    private val error: Throwable,
    private val actor: ApplockRuleActor,
) {

    suspend operator fun invoke() {
        actor
            .mainActionChannel
            .send(MainAction.ShowErrorMessage(error.toErrorMessage()))
    }
}
