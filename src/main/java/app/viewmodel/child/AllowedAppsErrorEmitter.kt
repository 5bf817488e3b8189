package app.viewmodel.child

import app.featureflags.errorMessageFor

class AllowedAppsErrorEmitter(
    private val throwable: Throwable,
    private val actor: RealtimeRecipeActor
) {
    /**
     * Converts the throwable to a user message for the main screen.
     */
    suspend operator fun invoke() {
        actor.mainActionChannel.send(MainAction.ShowErrorMessage(errorMessageFor(throwable)))
    }
}
