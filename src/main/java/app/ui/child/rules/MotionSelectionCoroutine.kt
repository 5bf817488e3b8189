/*
 * Sends the Idle motion selection state to the view model's actor channel.
 */
package app.ui.child.rules

import app.rules.viewmodel.MotionSelectionState

suspend fun MotionSelectionFragmentImpl.sendIdleMotionState() {
    viewModel.actorChannel.send(MotionSelectionState.Idle)
}
