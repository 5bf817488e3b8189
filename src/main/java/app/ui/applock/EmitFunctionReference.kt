/*
 * Wraps a shared flow so that its emit can be passed around as a suspending function.
 */
package app.ui.applock

import app.viewmodel.child.ScreenAction
import kotlinx.coroutines.flow.MutableSharedFlow

class EmitFunctionReference(private val flow: MutableSharedFlow<ScreenAction>) {
    suspend operator fun invoke(value: ScreenAction) {
        flow.emit(value)
    }
}
