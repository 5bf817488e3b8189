/*
 * Shows an OK/Cancel dialog confirming that all websites should be cleared, and reports the result
 * to its parent fragment, which must implement ConfirmClearAllWebsitesDialogFragmentCallback. OK
 * calls onConfirmed. Every dismissal calls onDismissed through onDismiss, including the one after
 * OK. Cancel only closes the dialog. Once the dialog is shown, the negative button's text is
 * recoloured.
 */
package app.ui.child.rules

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenralio.parent.R

class ConfirmClearAllWebsitesDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment was not shown through a parent's child fragment manager, or if
        // that parent does not implement the callback.
        val callback = requireParentFragment() as ConfirmClearAllWebsitesDialogFragmentCallback
        return AlertDialog.Builder(requireContext()).run {
            setTitle(R.string.clear_all_websites_confirmation_title)
            setMessage(context.getText(R.string.clear_all_websites_confirmation_message))
            setNegativeButton(getString(R.string.cancel), CancelClickListener)
            setPositiveButton(getString(R.string.ok), ConfirmClickListener(callback))
            create()
        }.also {
            // The color is set in onShow because the button views only exist once the dialog is
            // shown.
            it.setOnShowListener(ButtonColorListener(it))
        }
    }

    /**
     * The parent is looked up again here, so the same callback rule holds on dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (requireParentFragment() as ConfirmClearAllWebsitesDialogFragmentCallback).onDismissed()
        super.onDismiss(dialog)
    }

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Do nothing
        }
    }

    private class ConfirmClickListener(
        val callback: ConfirmClearAllWebsitesDialogFragmentCallback
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            callback.onConfirmed()
        }
    }

    private class ButtonColorListener(
        private val dialog: AlertDialog
    ) : DialogInterface.OnShowListener {

        override fun onShow(di: DialogInterface) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(dialog.context.getColor(R.color.text_secondary))
        }
    }

    companion object {
        fun newInstance() = ConfirmClearAllWebsitesDialogFragment()
    }
}
