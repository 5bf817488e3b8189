/*
 * Callable wrapper that forwards each PackageEvent to the given shared flow, suspending whenever
 * emit suspends.
 */
package app.ui.child.rules

import app.rules.viewmodel.PackageEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class EmitReference2(
    private val target: MutableSharedFlow<PackageEvent>
) {

    suspend operator fun invoke(value: PackageEvent) {
        target.emit(value)
    }
}
