package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Starts the actor made by [actorFactory] in [scope] and returns the channel that feeds it, with
 * room for [capacity] waiting actions. The actor runs until the scope ends.
 */
fun <A> actorOf(scope: CoroutineScope, actorFactory: BaseActor.ActorFactory<A>, capacity: Int): SendChannel<A> {
    val channel = Channel<A>(capacity)
    scope.launch { BaseActorRunner(actorFactory).run(this, channel) }
    return channel
}
