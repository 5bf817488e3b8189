/*
 * Sends every action to the channel as an onEach step, suspending the flow until the channel
 * accepts it.
 */
package app.ui.applock

import app.viewmodel.child.AllowedAppsAction
import kotlinx.coroutines.channels.SendChannel

class SendAction(private val channel: SendChannel<AllowedAppsAction>) : suspend (AllowedAppsAction) -> Unit {
    override suspend fun invoke(p1: AllowedAppsAction) {
        channel.send(p1)
    }
}
