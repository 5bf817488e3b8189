/*
 * Publishes the given state by assigning it to the actor's state value, replacing the one held
 * before.
 */
package app.viewmodel.child

internal class RestrictDeviceFunctionalityInitCoroutine(private val actor: RestrictDeviceFunctionalityViewModelActor) {
    suspend operator fun invoke(restrictDeviceFunctionalityState2: RestrictDeviceFunctionalityState) {
        actor.state.value = restrictDeviceFunctionalityState2
    }
}
