/*
 * Reports a package loading error by converting the throwable to a message and sending
 * ShowErrorMessage on the wizard's main channel.
 */
package app.rules.viewmodel

import app.navigation.MainAction
import app.util.toErrorMessage

class WizardPackagesErrorAction(private val error: Throwable, private val owner: DeviceRuleWizardViewModel) {
    suspend operator fun invoke() =
        owner.mainActionChannel.send(MainAction.ShowErrorMessage(error.toErrorMessage()))
}
