package app.viewmodel.child

internal class RestrictDeviceFunctionalityInitCoroutine(private val actor: RestrictDeviceFunctionalityActor) {
    suspend operator fun invoke(restrictDeviceFunctionalityState2: RestrictDeviceFunctionalityState2) {
        // Replaces the whole actor state with the given value; nothing is merged.
        actor.state.value = restrictDeviceFunctionalityState2
    }
}
