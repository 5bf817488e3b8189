/*
 * Sends the confirm event to the fragment's view model, which throws if that model is not a
 * LocationConfigViewModel.
 */
package app.location.config

import app.location.wizard.actor.LocationConfigViewModel
import app.location.wizard.actor.LocationEvent

class ViewModelStateCollector(private val fragment: LocationConfigFragmentImpl) {

    suspend fun sendConfirmTapped() {
        val vm = fragment.viewModel as LocationConfigViewModel
        vm.actorChannel.send(LocationEvent.ConfirmTapped)
    }
}
