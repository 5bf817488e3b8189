/*
 * Adapts a SendChannel to a suspend function; each call sends the given state and suspends until
 * the channel accepts it.
 */
package app.viewmodel.child

import kotlinx.coroutines.channels.SendChannel

class ChannelSendFunction(private val channel: SendChannel<AllowedAppsState>) : suspend (AllowedAppsState) -> Unit {
    suspend override fun invoke(p1: AllowedAppsState) {
        channel.send(p1)
    }
}
