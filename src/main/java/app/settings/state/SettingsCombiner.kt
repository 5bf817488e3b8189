/*
 * Builds a SettingsState from the current navigation target, alert and item list, pairing the
 * navigation with NavigateBack and the alert with DismissAlert in Event wrappers.
 */
package app.settings.state

import app.settings.ui.SettingsItem
import app.viewmodel.common.Event

object SettingsCombiner {
    operator fun invoke(
        destination: SettingsState.SettingsNavigation?,
        alert: SettingsState.SettingsAlert?,
        items: List<SettingsItem>
    ): SettingsState =
        SettingsState(
            items,
            Event(destination, SettingsEvent.NavigateBack),
            Event(alert, SettingsEvent.DismissAlert)
        )
}
