/*
 * Shows the dialog for a settings alert in the fragment's child fragment manager, under a fixed
 * tag, only when no dialog with that tag is already attached. ConfirmRemoveToken gets an
 * UnlinkChildDialog that carries the token entry, and NoAlert gets a message dialog built from the
 * privacy policy and user data disclaimer strings.
 */
package app.settings.ui

import app.settings.state.SettingsState
import app.ui.appbar.MessageDialogFragment
import androidx.core.os.bundleOf
import com.fenralio.parent.R

internal class AlertStateHandler(private val fragment: SettingsFragmentImpl) :
    Function1<SettingsState.SettingsAlert, Unit> {
    override operator fun invoke(p1: SettingsState.SettingsAlert) {
        val alertDialogTag = "AlertDialogTag"

        // Running the handler again while a dialog with this tag is still attached shows nothing,
        // so dialogs never stack.
        if (fragment.childFragmentManager.findFragmentByTag(alertDialogTag) == null) {
            val dialogFragment = when (p1) {
                is SettingsState.SettingsAlert.ConfirmRemoveToken -> {
                    UnlinkChildDialog().apply {
                        // This key must match the one UnlinkChildDialog reads its entry from.
                        arguments = bundleOf(
                            "settings_token_entry" to p1.settingsTokenEntry
                        )
                    }
                }
                SettingsState.SettingsAlert.NoAlert -> MessageDialogFragment.newInstance(
                    fragment.getString(R.string.privacy_policy_disclaimer),
                    fragment.getString(R.string.user_data_disclaimer)
                )
            }

            dialogFragment.show(fragment.childFragmentManager, alertDialogTag)
        }
    }
}
