/*
 * Carries get, set and compare-and-set requests as actions, each holding suspend accessor lambdas
 * and a CompletableDeferred for its reply. process routes each action to a matching top-level
 * handle overload, which runs the lambdas and completes the deferred. Callers await that deferred
 * to learn the value read, that a write finished, or whether a swap happened.
 */
package app.data.prefs.actor

import app.coroutines.BaseActor
import app.coroutines.BaseActor.ActorFactory
import app.data.prefs.actor.ReadWriteActor.Action.CompareAndSet
import app.data.prefs.actor.ReadWriteActor.Action.Get
import app.data.prefs.actor.ReadWriteActor.Action.Set
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

class ReadWriteActor private constructor(scope: CoroutineScope,
                                         actionChannel: SendChannel<in Action>
                                        ) : BaseActor<ReadWriteActor.Action>(scope, actionChannel) {

    /**
     * With the constructor private, this factory is the only way to obtain an instance.
     */
    object ReadWriteActorFactory : ActorFactory<Action> {
        override fun create(scope: CoroutineScope,
                            actionChannel: SendChannel<in Action>): BaseActor<Action> {
            return ReadWriteActor(scope, actionChannel)
        }
    }

    sealed class Action {
        data class Get<T>(val getter: suspend () -> T, val result: CompletableDeferred<T>) : Action()
        data class Set<T>(val setter: suspend (T) -> Unit, val value: T, val result: CompletableDeferred<Unit>) : Action()
        data class CompareAndSet<T>(val getter: suspend () -> T, val setter: suspend (T) -> Unit,
                                    val oldValue: T, val newValue: T, val result: CompletableDeferred<Boolean>) : Action()
    }

    /**
     * The star-projected casts still resolve to the generic overloads, so each action's own type
     * parameter is kept.
     */
    override suspend fun process(action: Action) {
        when (action) {
            is Get<*>           -> handle(action)
            is Set<*>           -> handle(action)
            is CompareAndSet<*> -> handle(action)
        }
    }
}

private suspend fun <T> handle(action: Get<T>) {
    action.result.complete(action.getter())
}

private suspend fun <T> handle(action: Set<T>) {
    action.setter(action.value)
    // Completed only after setter returns, so awaiting result means the write has finished.
    action.result.complete(Unit)
}

// Writes newValue only if the current value still equals oldValue
private suspend fun <T> handle(action: CompareAndSet<T>) {
    val current = action.getter()
    // Uses equals: with oldValue 3, a current 3 writes newValue and yields true, while a current 4
    // yields false without writing.
    if (current == action.oldValue) {
        action.setter(action.newValue)
        action.result.complete(true)
    } else {
        action.result.complete(false)
    }
}
