/*
 * Routes every get, set and compareAndSet of a preference through a shared actor channel, sending
 * an action that holds the getter or setter and awaiting its reply through a CompletableDeferred.
 * Values written through the wrapping setter are also pushed into a flow that replays the latest
 * value. All three public calls suspend until initialize has read the stored value and published
 * it.
 */
package app.data.prefs.actor

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class SharedPreference<T>(
  private val readWriteActor: SendChannel<ReadWriteActor.Action>,
  private val getter: suspend () -> T,
  setter: suspend (T) -> Unit,
) : Preference<T> {

  // Writes through the given setter, then publishes the new value to the flow.
  private val setter: suspend (T) -> Unit = { value ->
    setter.invoke(value)
    flow.tryEmit(value)
  }

  /**
   * With one replay slot and DROP_OLDEST, tryEmit always succeeds and new collectors receive the
   * latest value at once.
   */
  private val flow: MutableSharedFlow<T> = MutableSharedFlow(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  private val initialized = MutableStateFlow(false)

  override fun flow(): Flow<T> {
    return flow
  }

  override suspend fun get(): T {
    // Suspends until initialize sets the flag, so calls made before initialize wait rather than
    // fail.
    initialized.first { it }
    return internalGet()
  }

  override suspend fun compareAndSet(oldValue: T, newValue: T): Boolean {
    initialized.first { it }
    return internalCompareAndSet(oldValue, newValue)
  }

  override suspend fun set(value: T) {
    initialized.first { it }
    internalSet(value)
  }

  suspend fun initialize() {
    // Calls internalGet directly, because going through get would wait on the flag this method
    // sets.
    val value = internalGet()
    flow.tryEmit(value)
    // The flag is set after the emit, so released callers find the flow already seeded.
    initialized.value = true
  }

  private suspend fun internalCompareAndSet(oldValue: T, newValue: T): Boolean {
    val result = CompletableDeferred<Boolean>()
    // The wrapping setter is passed, so a value written by a successful swap is also emitted to
    // the flow.
    readWriteActor.send(ReadWriteActor.Action.CompareAndSet(getter, setter, oldValue, newValue, result))
    return result.await()
  }

  private suspend fun internalGet(): T {
    val result = CompletableDeferred<T>()
    readWriteActor.send(ReadWriteActor.Action.Get(getter, result))
    return result.await()
  }

  private suspend fun internalSet(value: T) {
    val result = CompletableDeferred<Unit>()
    readWriteActor.send(ReadWriteActor.Action.Set(setter, value, result))
    result.await()
  }
}
