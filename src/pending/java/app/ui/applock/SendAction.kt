package app.ui.applock

import app.viewmodel.child.AppLockAction
import kotlinx.coroutines.channels.SendChannel

/**
 * Suspends while the channel is full, and throws if the channel is closed.
 */
class SendAction(private val channel: SendChannel<AppLockAction>) : suspend (AppLockAction) -> Unit {
    override suspend fun invoke(p1: AppLockAction) {
        channel.send(p1)
    }
}
