package app.location.wizard.actor

import app.location.viewmodel.LocationSearchViewModelActor

class BackButtonCoroutine(private val actor: LocationSearchViewModelActor) {
    suspend operator fun invoke() {
        // Back only asks the parent wizard to dismiss; no state changes here.
        actor.parentActionChannel.send(LocationWizardAction.Dismissed)
    }
}
