/*
 * Defines the inputs the settings actor receives. Plain signals cover dismissal, back navigation
 * and alert dismissal. Data classes carry an information button's Command, the token entry to
 * remove or confirm, and a removal's MapSelectionState result.
 */
package app.settings.state

import app.recipe.MapSelectionState
import app.recipe.SettingsTokenEntry
import app.settings.ui.Command

sealed class SettingsEvent {
    object Dismissed : SettingsEvent()
    object NavigateBack: SettingsEvent()
    object DismissAlert : SettingsEvent()

    data class InformationButtonClicked(val informationType: Command) : SettingsEvent()

    data class TokenEntryRemoveButtonTouched(val settingsTokenEntry: SettingsTokenEntry) : SettingsEvent()
    data class ConfirmRemoval(val settingsTokenEntry: SettingsTokenEntry) : SettingsEvent()
    data class RemovalFinished(val result: MapSelectionState) : SettingsEvent()
}
