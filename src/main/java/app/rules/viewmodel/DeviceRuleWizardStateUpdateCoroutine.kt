/*
 * Replaces the actor's whole state with the given value, without merging anything from the
 * previous state.
 */
package app.rules.viewmodel

import app.viewmodel.common.BaseViewModelActor

class DeviceRuleWizardStateUpdateCoroutine(
    private val actor: BaseViewModelActor<*, DeviceRuleWizardState>) {
    operator fun invoke(value: DeviceRuleWizardState) {
        actor.state.value = value
    }
}
