/*
 * Sends a single Dismissed event to the view model's actor channel.
 */
package app.settings.ui

import app.settings.state.SettingsEvent

internal suspend fun SettingsFragmentImpl.observeEventsCoroutine() {
    val settingsEvent = SettingsEvent.Dismissed
    viewModel.actorChannel.send(settingsEvent)
}
