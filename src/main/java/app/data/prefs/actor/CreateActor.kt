package app.data.prefs.actor

import app.coroutines.BaseActor
import app.coroutines.BaseActorRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/** Starts an actor made by [factory] in [scope]; it processes what is sent to the returned channel, in order. */
fun <A> createActor(scope: CoroutineScope, factory: BaseActor.ActorFactory<A>): SendChannel<A> {
    val channel = Channel<A>(Channel.UNLIMITED)
    scope.launch { BaseActorRunner(factory).run(this, channel) }
    return channel
}
