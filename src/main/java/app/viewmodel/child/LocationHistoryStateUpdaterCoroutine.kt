/*
 * Replaces the actor's current state value with the given state.
 */
package app.viewmodel.child

internal fun locationHistoryStateUpdaterCoroutine(actor: LocationHistoryActor, state: LocationHistoryState) {
    actor.state.value = state
}
