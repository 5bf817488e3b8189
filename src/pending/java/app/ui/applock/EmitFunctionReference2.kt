/*
 * A suspend function object that passes each ScreenAction to the receiver's emit.
 */
package app.ui.applock

import app.viewmodel.child.ScreenAction

private class EmitFunctionReference2(private val receiver: u0.a.d2.g0<ScreenAction>) : suspend (ScreenAction) -> Unit {
    override suspend fun invoke(p1: ScreenAction) {
        receiver.emit(p1)
    }
}
