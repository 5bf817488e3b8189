/*
 * Turns a WeblockState dialog action into a dialog on the fragment's child fragment manager.
 * NoDialog opens the clear-all confirmation. UpdateWebsite opens ChangeWebsiteDialogFragment with
 * the website's id, title and url bundled under "arguments".
 */
package app.ui.child.rules

import app.rules.viewmodel.WeblockState
import androidx.core.os.bundleOf

class StateChangeHandler(private val fragment: WeblockFragmentImpl) : (WeblockState.DialogAction) -> Unit {
    override fun invoke(action: WeblockState.DialogAction) {
        when (action) {
            WeblockState.DialogAction.NoDialog -> {
                // Using childFragmentManager makes the fragment the dialog's parent, which the
                // dialog casts to its callback.
                ConfirmClearAllWebsitesDialogFragment.newInstance().show(fragment.childFragmentManager, null)
            }

            is WeblockState.DialogAction.UpdateWebsite -> {
                ChangeWebsiteDialogFragment().apply {
                    arguments = bundleOf(
                        "arguments" to ChangeWebsiteDialogFragment.Arguments(
                            action.id,
                            action.title,
                            action.url
                        )
                    )
                }.show(fragment.childFragmentManager, null)
            }
        }
    }
}
