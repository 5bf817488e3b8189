/*
 * Converts the held throwable to an error message and sends it as ShowErrorMessage on the actor's
 * main action channel.
 */
package app.viewmodel.child

import app.navigation.MainAction
import app.util.toErrorMessage

class AllowedAppsErrorEmitter(
    private val throwable: Throwable,
    private val actor: RealtimeRecipeActor
) {
    suspend operator fun invoke() {
        actor.mainActionChannel.send(MainAction.ShowErrorMessage(throwable.toErrorMessage()))
    }
}
