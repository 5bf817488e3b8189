/*
 * Callable wrapper that forwards each LocationSelectionAction to the wrapped shared flow,
 * suspending whenever that flow's emit suspends.
 */
package app.ui.child.rules

import app.rules.viewmodel.LocationSelectionAction
import kotlinx.coroutines.flow.MutableSharedFlow

class ItemEmitReference(
    private val target: MutableSharedFlow<LocationSelectionAction>
) {

    suspend operator fun invoke(value: LocationSelectionAction) {
        target.emit(value)
    }
}
