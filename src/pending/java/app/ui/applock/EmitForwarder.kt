/*
 * Suspending callback that forwards each ChildEvent by emitting it into a MutableSharedFlow.
 */
package app.ui.applock

import kotlinx.coroutines.flow.MutableSharedFlow

open class EmitForwarder(private val collector: MutableSharedFlow<ChildEvent>) : suspend (ChildEvent) -> Unit {
    override suspend fun invoke(event: ChildEvent) {
        collector.emit(event)
    }
}
