package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Simple Actor to handle general message/ actions in order ensuring thread safe
 * */
abstract class BaseActor<A>(val scope: CoroutineScope, val actionChannel: SendChannel<in A>) {

    /**
     * Called for one action at a time, in channel order, when driven by BaseActorRunner.
     */
    abstract suspend fun process(action: A)

    interface ActorFactory<E> {
        fun create(scope: CoroutineScope,actionChannel: SendChannel<in E>): BaseActor<E>
    }
}
