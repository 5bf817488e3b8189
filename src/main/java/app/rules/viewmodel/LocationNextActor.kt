/*
 * Touching Next sends RuleEvent.Refreshed on the actor's wizard action channel.
 */
package app.rules.viewmodel

class LocationNextActor(private val actor: LocationSelectionViewModelActor) {
    suspend fun onNextButtonTouched() {
        actor.wizardActionChannel.send(RuleEvent.Refreshed)
    }
}
