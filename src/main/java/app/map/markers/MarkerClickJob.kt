/*
 * Sends one stored value to a channel, suspending until the channel accepts it.
 */
package app.map.markers

import kotlinx.coroutines.channels.SendChannel

class MarkerClickJob(private val channel: SendChannel<Any>, private val value: Any) {
    suspend fun invokeSuspend() {
        channel.send(value)
    }
}
