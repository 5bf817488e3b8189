/*
 * Back or close on the location step sends RuleEvent.Cancelled over the actor's wizard channel.
 */
package app.rules.viewmodel

internal class LocationBackCloseTouchedCoroutine(private val actor: LocationSelectionViewModelActor) {
    suspend operator fun invoke() {
        actor.wizardActionChannel.send(RuleEvent.Cancelled)
    }
}
