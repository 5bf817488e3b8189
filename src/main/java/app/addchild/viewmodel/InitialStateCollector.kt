/*
 * Overwrites the actor's state with the pending UI state each time collect runs.
 */
package app.addchild.viewmodel

class InitialStateCollector(
    private val pendingState: AddChildUiState,
    private val actor: RegisterChildViewModelActor
) {
    fun collect() {
        actor.state.value = pendingState
    }
}
