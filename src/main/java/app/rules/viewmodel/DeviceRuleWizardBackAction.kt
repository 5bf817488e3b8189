/*
 * Navigates back by sending ScreenOpened to the wizard's main action channel.
 */
package app.rules.viewmodel

import app.navigation.MainAction

class DeviceRuleWizardBackAction(private val viewModel: DeviceRuleWizardViewModel) {
    suspend operator fun invoke() = viewModel.mainActionChannel.send(MainAction.ScreenOpened)
}
