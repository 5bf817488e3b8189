package app.viewmodel.child

import kotlinx.coroutines.channels.SendChannel

/**
 * Wrapper around a send channel's send function
 */
internal class ParentSendFunction(private val channel: SendChannel<ChildViewEvent>) {

    /**
     * Suspends until the channel accepts the event; sending on a closed channel throws.
     */
    suspend operator fun invoke(event: ChildViewEvent) {
        channel.send(event)
    }
}
