/*
 * Maps a feature action to a back-or-close event and sends it to the parent channel.
 */
package app.rules.viewmodel

internal suspend fun DeviceRuleTypeViewModelActor.ruleTypeTouchedContinuation(
    action: FeaturesEvent.FeatureAction
) {
    // The when is used as an expression, so its four cases must cover every action, and each call
    // sends exactly one event.
    parentActionChannel.send(
        when (action) {

            FeaturesEvent.FeatureAction.Enable -> RuleEvent.BackOrCloseEvent.BackPressed

            FeaturesEvent.FeatureAction.Disable -> RuleEvent.BackOrCloseEvent.CloseRequested

            FeaturesEvent.FeatureAction.Remove -> RuleEvent.BackOrCloseEvent.DoneRequested

            FeaturesEvent.FeatureAction.Add -> RuleEvent.BackOrCloseEvent.DismissRequested
        }
    )
}
