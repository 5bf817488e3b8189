/*
 * Wraps a MutableSharedFlow so that calling the object emits the event and suspends just as emit
 * does.
 */
package app.ui.applock

import kotlinx.coroutines.flow.MutableSharedFlow

private class EmitFunctionRef(private val receiver: MutableSharedFlow<ChildEvent>) {
    suspend operator fun invoke(event: ChildEvent) = receiver.emit(event)
}
