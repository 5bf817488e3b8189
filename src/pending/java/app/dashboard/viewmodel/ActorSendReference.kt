/*
 * Forwards each action into the channel; send suspends while the channel is full.
 */
package app.dashboard.viewmodel

import kotlinx.coroutines.channels.SendChannel

internal class ActorSendReference(private val channel: SendChannel<DashboardAction>) {
    suspend operator fun invoke(action: DashboardAction) {
      channel.send(action)
    }
}
