/*
 * Pushes the held AllowedAppsState into the actor's state holder when invoked.
 */
package app.viewmodel.child

class AllowedAppsActor(val value: AllowedAppsState,val actor: AllowedAppsViewModelActor) {
    suspend fun invoke() {
        actor.state.value = value
    }
}
