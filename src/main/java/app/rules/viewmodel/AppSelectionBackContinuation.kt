/*
 * Back handling for app selection that cancels the parent's rule flow.
 */
package app.rules.viewmodel

internal suspend fun ApplockRuleActor.appSelectionBackContinuation() {
    parentActionChannel.send(RuleEvent.Cancelled)
}
