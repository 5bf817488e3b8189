/*
 * Sends the dismissed action to the fragment's view model, which must be a LocationWizardViewModel
 * or the cast throws.
 */
package app.location.config

import app.location.wizard.actor.LocationWizardAction
import app.location.wizard.actor.LocationWizardViewModel

class WizardStateCollector(private val fragment: LocationWizardFragmentImpl) {

    suspend fun sendDismissed() {
        val vm = fragment.getViewModel() as LocationWizardViewModel
        vm.actorChannel.send(LocationWizardAction.Dismissed)
    }
}
