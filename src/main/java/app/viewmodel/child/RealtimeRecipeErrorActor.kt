/*
 * Turns a throwable into a user-facing error message and sends it on the recipe actor's main
 * action channel.
 */
package app.viewmodel.child

import app.navigation.MainAction.ShowErrorMessage
import app.util.toErrorMessage

class RealtimeRecipeErrorActor(
    private val throwable: Throwable,
    private val actor: RealtimeRecipeActor
) {

    suspend fun sendError() {
        actor
            .mainActionChannel
            .send(ShowErrorMessage(throwable.toErrorMessage()))
    }
}
