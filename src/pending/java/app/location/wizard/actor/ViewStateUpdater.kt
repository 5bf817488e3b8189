package app.location.wizard.actor

import app.location.viewmodel.LocationSearchViewModelActor

class ViewStateUpdater(private val actor: LocationSearchViewModelActor) {
    operator fun invoke(newState: LocationSearchState) {
        // Replaces the whole state, so callers must pass a complete one.
        actor.state.value = newState
    }
}
