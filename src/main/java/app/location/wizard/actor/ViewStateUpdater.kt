/*
 * Replaces the actor's whole view state with the given one, without suspending.
 */
package app.location.wizard.actor


class ViewStateUpdater(private val actor: LocationSearchViewModelActor) {
    operator fun invoke(newState: LocationSearchState) {
        actor.state.value = newState
    }
}
