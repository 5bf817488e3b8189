/*
 * Wraps a send channel so callers can use it like a suspending function.
 */
package app.viewmodel.child

import kotlinx.coroutines.channels.SendChannel

internal class ChannelSenderFunction(private val channel: SendChannel<AllowedAppsAction>) {
    suspend operator fun invoke(action: AllowedAppsAction) = channel.send(action)
}
