/*
 * Sends CloseRequested to the view model's actor channel, suspending until the channel accepts it.
 */
package app.location.disambiguation

import app.location.viewmodel.DisambiguationAction
import com.fenralio.parent.ui.location.LocationsFragmentImpl

suspend fun LocationsFragmentImpl.viewCreatedSuspendLambda() {

    viewModel.actorChannel.send(DisambiguationAction.CloseRequested)
}
