/*
 * Converts a WizardState into the view model's internal navigation value when update is called.
 * NotInWizard becomes NoDestination, and InWizard becomes a Destination that carries its
 * navigation, recipe builder, features, package types and destination stack unchanged. The when is
 * used as an expression, so these two branches must cover every WizardState for the code to
 * compile.
 */
package app.rules.viewmodel

import app.rules.viewmodel.DeviceRuleWizardViewModelActor.WizardNavigation
import app.rules.viewmodel.DeviceRuleWizardViewModelActor.WizardState
import app.rules.viewmodel.DeviceRuleWizardViewModelActor.WizardState.InWizard
import app.rules.viewmodel.DeviceRuleWizardViewModelActor.WizardState.NotInWizard

private class RuleWizardStateUpdater(private val result: WizardState, private val viewModel: DeviceRuleWizardViewModelActor) {
    fun update() {
        val result = result
        viewModel.internalState.value = when (result) {
            NotInWizard -> WizardNavigation.NoDestination
            is InWizard -> {
                WizardNavigation.Destination(
                    result.navigation,
                    result.recipeBuilder,
                    result.features,
                    result.packageTypes,
                    result.destinationStack
                )
            }
        }
    }
}
