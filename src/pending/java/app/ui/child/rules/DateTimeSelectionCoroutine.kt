/*
 * Sends WizardEvent.Dismissed to the view model's actor channel and suspends until the channel
 * accepts it.
 */
package app.ui.child.rules

import app.rules.viewmodel.WizardEvent

suspend fun DateTimeSelectionFragmentImpl.sendDismissedEvent() {
    viewModel.actorChannel.send(WizardEvent.Dismissed)
}
