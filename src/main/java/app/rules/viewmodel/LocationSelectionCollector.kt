/*
 * Publishes each combined view state by writing it into the actor's state flow.
 */
package app.rules.viewmodel

class LocationSelectionCollector constructor(
    private val actor: LocationSelectionViewModelActor
) {
    suspend operator fun invoke(value: LocationSelectionViewState) {
        actor.state.value = value
    }
}
