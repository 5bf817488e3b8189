package app.ui.child.rules

import app.rules.viewmodel.RulesViewModel

/** Gives the wizard's steps the wizard's own view model, which they report their results to. */
interface DeviceRuleWizardViewModelProvider {
    val rulesViewModel: RulesViewModel
}
