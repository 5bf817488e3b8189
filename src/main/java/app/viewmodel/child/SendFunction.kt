/*
 * Wraps a channel send so it can be passed as a suspending function.
 */
package app.viewmodel.child

import kotlinx.coroutines.channels.SendChannel

class SendFunction(private val channel: SendChannel<ActorMessage>) {

    suspend operator fun invoke(message: ActorMessage) = channel.send(message)
}
