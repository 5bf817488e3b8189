/*
 * Shows a plain alert with a message, an optional title and one OK button. The texts travel in
 * fragment arguments, so a fragment recreated by the system rebuilds the same dialog.
 */
package app.ui.appbar

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.fenralio.parent.R

class MessageDialogFragment : DialogFragment() {
  companion object {
    /**
     * Builds the instance through arguments rather than constructor parameters, since the system
     * recreates fragments with the no-argument constructor.
     */
    fun newInstance(message: String, title: String? = null) = MessageDialogFragment().apply {
      arguments = bundleOf("message" to message,
        "title" to title)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return with(AlertDialog.Builder(requireContext())) {
      setTitle(arguments?.getString("title"))
      // Throws if the fragment was created without newInstance, because there is then no message
      // argument.
      setMessage(arguments?.getString("message")!!)
      setPositiveButton(getString(R.string.ok), DismissClickListener)
      create()
    }
  }

  private object DismissClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
      // The dialog closes itself when the button is pressed.
    }
  }
}
