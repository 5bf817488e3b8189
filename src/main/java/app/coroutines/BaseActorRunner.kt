/*
 * Runs an actor by building it from the factory and giving it the same channel it reads from, so
 * it can post actions back to itself.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

class BaseActorRunner<E>(private val actorFactory: BaseActor.ActorFactory<E>) {

    suspend fun run(scope: CoroutineScope, channel: Channel<E>) {
        val actor = actorFactory.create(
            scope,
            channel
        )
        // collect waits for each process call before taking the next element, so actions run one
        // at a time in arrival order; run returns only when the channel is closed.
        channel.receiveAsFlow().collect(ActorFlowCollector(actor))
    }

    private class ActorFlowCollector<E>(private val actor: BaseActor<E>): FlowCollector<E> {
        override suspend fun emit(value: E) {
            actor.process(value)
        }
    }
}
