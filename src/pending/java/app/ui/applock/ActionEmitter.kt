/*
 * Suspending callback that forwards each ParentEvent by emitting it into a MutableSharedFlow.
 */
package app.ui.applock

import app.viewmodel.child.ParentEvent
import kotlinx.coroutines.flow.MutableSharedFlow

open class ActionEmitter(private val collector: MutableSharedFlow<ParentEvent>) : suspend (ParentEvent) -> Unit {
    override suspend fun invoke(event: ParentEvent) {
        collector.emit(event)
    }
}
