/*
 * Sends StartRecipeRequested to the parent channel, then ScreenOpened to the main channel; the
 * second send starts only after the first returns.
 */
package app.rules.viewmodel

import app.navigation.MainAction
import app.viewmodel.child.ActorMessage

class RuleSavedCoroutine(private val actor: DeviceRuleWizardViewModel) {

    suspend operator fun invoke() {
        actor
            .parentActionChannel
            .send(ActorMessage.StartRecipeRequested)

        actor
            .mainActionChannel
            .send(MainAction.ScreenOpened)
    }
}
