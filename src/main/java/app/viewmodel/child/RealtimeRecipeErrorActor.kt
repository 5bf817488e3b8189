package app.viewmodel.child

class RealtimeRecipeErrorActor(
    private val throwable: Throwable,
    private val actor: RealtimeRecipeActor
) {

    /**
     * Converts the throwable into a user-facing message and shows it on the main channel.
     */
    suspend fun sendError() {
        actor
            .mainActionChannel
            .send(ShowErrorMessage(errorMessageOf(throwable)))
    }
}
