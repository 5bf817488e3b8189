package app.ui.child.rules

import app.rules.viewmodel.RuleEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Emits rule events into the flow.
 */
class RuleStateEmitter(
    private val emitter: MutableSharedFlow<RuleEvent>
) : suspend (RuleEvent) -> Unit by { event ->
    emitter.emit(event)
}
