package app.rules.viewmodel

/**
 * Used as an expression, the when must cover every FeatureAction. The call suspends until the
 * parent channel accepts the event.
 */
internal suspend fun DeviceRuleTypeViewModelActor.ruleTypeTouchedContinuation(
    action: FeaturesEvent.FeatureAction
) {
    parentActionChannel.send(
        when (action) {

            FeaturesEvent.FeatureAction.Enable -> ParentAction.BackOrCloseEvent.BackPressed

            FeaturesEvent.FeatureAction.Disable -> ParentAction.BackOrCloseEvent.CloseRequested

            FeaturesEvent.FeatureAction.Remove -> ParentAction.BackOrCloseEvent.DoneRequested

            FeaturesEvent.FeatureAction.Add -> ParentAction.BackOrCloseEvent.DismissRequested
        }
    )
}
