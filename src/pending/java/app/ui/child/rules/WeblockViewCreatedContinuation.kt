/*
 * Sends RefreshRequested on the view model's actor channel after casting it to ActorViewModel of
 * MotionSelectionAction; send can suspend until accepted.
 */
package app.ui.child.rules

import app.rules.viewmodel.ActorViewModel
import app.rules.viewmodel.MotionSelectionAction

suspend fun WeblockFragmentImpl.sendRefreshRequested() {
    (viewModel as ActorViewModel<MotionSelectionAction>).actorChannel.send(
        MotionSelectionAction.RefreshRequested
    )
}
