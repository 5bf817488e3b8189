/*
 * Asks the user to confirm removing a token entry, and sends ConfirmRemoval with that entry on
 * yes. On no it only dismisses.
 */
package app.settings.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.recipe.SettingsTokenEntry
import app.settings.state.SettingsEvent
import app.settings.state.SettingsViewModel
import com.fenralio.parent.R

class UnlinkChildDialog : DialogFragment() {
    /**
     * Scoped to the parent fragment, so events go to the same SettingsViewModel instance the
     * parent gets from viewModels.
     */
    private val viewModel by viewModels<SettingsViewModel>(ownerProducer = { requireParentFragment() })
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        // Throws if the dialog was created without the "settings_token_entry" argument.
        // AlertStateHandler always sets it.
        val settingsTokenEntryParcel =
            arguments?.getParcelable<SettingsTokenEntry>("settings_token_entry")!!

        builder.setTitle(getString(R.string.alert_remove))
        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            lifecycleScope.launchWhenStarted {
                viewModel.actorChannel.send(SettingsEvent.ConfirmRemoval(settingsTokenEntryParcel))
            }
        }
        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
            dismiss()
        }

        return builder.create()
    }

    companion object
}
