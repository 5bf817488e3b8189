package app.settings.ui

import app.settings.state.SettingsEvent
import app.settings.state.SettingsViewModel

/**
 * Suspends until the view model's actor channel accepts the Dismissed event.
 */
internal suspend fun SettingsFragment2.observeEventsCoroutine() {
    val settingsEvent = SettingsEvent.Dismissed
    (viewModel as SettingsViewModel).actorChannel.send(settingsEvent)
}
