package app.rules.viewmodel

import app.viewmodel.common.ViewModelActor

class DeviceRuleWizardStateUpdateCoroutine(
    private val actor: ViewModelActor<*, DeviceRuleWizardState>) {
    operator fun invoke(value: DeviceRuleWizardState) {
        // Replaces the whole state; nothing is merged with the previous value.
        actor.state.value = value
    }
}
