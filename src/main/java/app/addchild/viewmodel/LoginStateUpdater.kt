/*
 * Overwrites the actor's current state value with the given LoginState.
 */
package app.addchild.viewmodel

suspend fun LoginStateUpdater(state: LoginState, actor: LoginViewModelActor) {
    actor.state.value = state
}
