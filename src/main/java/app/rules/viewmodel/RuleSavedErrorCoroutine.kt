/*
 * Converts the held error to message text and sends it to the wizard view model's main action
 * channel as ShowErrorMessage.
 */
package app.rules.viewmodel

import app.navigation.MainAction
import app.util.toErrorMessage

class RuleSavedErrorCoroutine(
    private val error: Throwable,
    private val actor: DeviceRuleWizardViewModel,
) {

    suspend operator fun invoke() {
        actor
            .mainActionChannel
            .send(MainAction.ShowErrorMessage(error.toErrorMessage()))
    }
}
