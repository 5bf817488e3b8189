/*
 * Wraps a MutableSharedFlow's emit as a suspend function value, so each action passed in is
 * emitted to that flow.
 */
package app.location.disambiguation

import app.location.viewmodel.DisambiguationAction
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EmitFunctionReference(private val collector: MutableSharedFlow<DisambiguationAction>) : suspend (DisambiguationAction) -> Unit {
    override suspend operator fun invoke(action: DisambiguationAction) {
        collector.emit(action)
    }
}
