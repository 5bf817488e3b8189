/*
 * Replaces the child actor's current state with the ChildState given on each call.
 */
package app.viewmodel.child

class ChildStateUpdater(val actor: ChildViewModelActor) {
    suspend operator fun invoke(value: ChildState) {
        actor.state.value = value
    }

}
