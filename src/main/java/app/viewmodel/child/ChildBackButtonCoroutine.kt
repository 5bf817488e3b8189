/*
 * Sends MainAction.ScreenOpened on the actor's main action channel, suspending until the channel
 * accepts it.
 */
package app.viewmodel.child

import app.navigation.MainAction

internal class ChildBackButtonCoroutine(private val actor: ChildViewModelActor) {
    suspend operator fun invoke() =
        actor.mainActionChannel.send(MainAction.ScreenOpened)
}
