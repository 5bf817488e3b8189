/*
 * Turns a send channel into a suspending function that forwards each rule action to it.
 */
package app.rules.viewmodel

import kotlinx.coroutines.channels.SendChannel

class ChannelSendFunction(private val channel: SendChannel<RuleAction>) {
    suspend operator fun invoke(action: RuleAction) = channel.send(action)
}
