/*
 * Holds the rendered settings list plus a navigation target and an alert, each wrapped in an Event
 * together with a SettingsEvent. Navigation targets are Parcelable through @Parcelize, so they can
 * be written to a Bundle, while alerts are not Parcelable.
 */
package app.settings.state

import android.os.Parcelable
import app.recipe.SettingsTokenEntry
import app.settings.ui.SettingsItem
import app.viewmodel.common.Event
import kotlinx.android.parcel.Parcelize

data class SettingsState(
    val items: List<SettingsItem>,
    val navigation: Event<SettingsEvent, SettingsNavigation?>,
    val alert: Event<SettingsEvent, SettingsAlert?>
) {

    sealed class SettingsAlert {
        object NoAlert : SettingsAlert()
        data class ConfirmRemoveToken(val settingsTokenEntry: SettingsTokenEntry) : SettingsAlert()
    }

    sealed class SettingsNavigation: Parcelable {

        @Parcelize
        object HomeDestination : SettingsNavigation()

        @Parcelize
        object SupportDestination : SettingsNavigation()

        @Parcelize
        object AccountsDestination: SettingsNavigation()
    }

    companion object {
        /**
         * Starting state with no items and a null navigation and alert, paired with the same
         * NavigateBack and DismissAlert events that SettingsCombiner uses.
         */
        val EMPTY: SettingsState =
            SettingsState(
                emptyList(),
                Event(null, SettingsEvent.NavigateBack),
                Event(
                    null,
                    SettingsEvent.DismissAlert
                )
            )
    }
}
