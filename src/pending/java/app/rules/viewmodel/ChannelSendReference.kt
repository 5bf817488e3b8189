/*
 * Wraps a SendChannel as a suspending function, so each call sends its value and suspends while
 * the channel cannot accept it.
 */
package app.rules.viewmodel

import kotlinx.coroutines.channels.SendChannel

private class ChannelSendReference(private val channel: SendChannel<LocationWizardViewModelProvider>) : suspend (LocationWizardViewModelProvider) -> Unit {
    override suspend operator fun invoke(value: LocationWizardViewModelProvider) {
        channel.send(value)
    }
}
