package app.rules.viewmodel

/**
 * Used as an expression, the when must cover every FeatureAction. The call suspends until the
 * parent channel accepts the event.
 */
internal suspend fun DeviceRuleTypeViewModelActor.ruleTypeTouchedContinuation(
    action: LocationWizardViewModelProvider.FeatureAction
) {
    parentActionChannel.send(
        when (action) {

            LocationWizardViewModelProvider.FeatureAction.Enable -> RuleEvent.RuleTypeSelected.BackPressed

            LocationWizardViewModelProvider.FeatureAction.Disable -> RuleEvent.RuleTypeSelected.CloseRequested

            LocationWizardViewModelProvider.FeatureAction.Remove -> RuleEvent.RuleTypeSelected.DoneRequested

            LocationWizardViewModelProvider.FeatureAction.Add -> RuleEvent.RuleTypeSelected.DismissRequested
        }
    )
}
