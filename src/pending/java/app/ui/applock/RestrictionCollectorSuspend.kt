/*
 * Sends AllowedAppEvent.Cleared into the view model's actorChannel; the cast throws if viewModel
 * is a different type.
 */
package app.ui.applock

import app.viewmodel.child.AllowedAppEvent
import app.viewmodel.child.RestrictDeviceFunctionalityViewModel

private suspend fun RestrictDeviceFunctionalityFragmentImpl.restrictionCollectorSuspend() {
    (viewModel as RestrictDeviceFunctionalityViewModel).actorChannel.send(AllowedAppEvent.Cleared)
}
