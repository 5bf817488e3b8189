package app.rules.viewmodel

class LocationSelectionCollector constructor(
    private val actor: LocationSelectionViewModelActor
) {
    /**
     * Replaces the published view state with the latest combined value.
     */
    suspend operator fun invoke(value: LocationSelectionState2) {
        actor.state.value = value
    }
}
