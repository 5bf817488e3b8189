/*
 * Handles the wizard back check by sending ScreenOpened on the main action channel.
 */
package app.rules.viewmodel

import app.navigation.MainAction

class DeviceRuleWizardBackCheck(private val viewModel: DeviceRuleWizardViewModel) {
    suspend operator fun invoke() {
        viewModel.mainActionChannel.send(MainAction.ScreenOpened)
    }
}
