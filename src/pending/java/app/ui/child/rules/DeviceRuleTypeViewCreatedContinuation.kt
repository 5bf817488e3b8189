/*
 * Casts the view model to MotionSelectionActor and sends FeaturesRequested on its actor channel,
 * suspending until accepted.
 */
package app.ui.child.rules

import app.rules.viewmodel.FeaturesEvent
import app.rules.viewmodel.MotionSelectionActor

suspend fun DeviceRuleTypeFragmentImpl.sendFeaturesRequested() {
    (viewModel as MotionSelectionActor).actorChannel.send(FeaturesEvent.FeaturesRequested)
}
