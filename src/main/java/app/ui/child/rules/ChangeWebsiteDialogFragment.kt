/*
 * Shows a dialog with two text fields, filled in from the "arguments" Parcelable with a title and
 * a URL, and reports the edited values to the parent fragment. The parent must implement
 * ChangeWebsiteDialogFragmentCallback. The positive button passes the original id and both texts
 * to onRuleSelected, and every dismissal then calls onCancel. The positive button stays disabled
 * until both fields hold text, and this is rechecked after each edit. Arguments writes a presence
 * flag ahead of the id, so a null id survives the parcel round trip.
 */
package app.ui.child.rules

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.databinding.TwoInputBindingBase as ViewChangeWebsiteBinding
import app.util.showKeyboard
import com.fenralio.parent.R

class ChangeWebsiteDialogFragment : DialogFragment() {

    companion object

    data class Arguments(val id: Long?, val title: String, val url: String) : Parcelable {

        /**
         * Writes an int flag first (1 when the id is present, 0 when it is null), then the long
         * only if present, then title and url. createFromParcel must read the values back in
         * exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            id?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(title)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel): Arguments {
                // A nonzero flag means a long follows. For a null id only the 0 was written, so
                // title is read right after the flag. Both strings are asserted non-null, which
                // holds because the non-null fields were written.
                return Arguments(
                    if (0 !=  parcel.readInt()) parcel.readLong() else null,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Arguments?> {
                return arrayOfNulls(size)
            }
        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val inflater = LayoutInflater.from(requireContext())
        val binding = ViewChangeWebsiteBinding.inflate(inflater)

        // The bundle must hold an Arguments value under "arguments", or this throws.
        val arguments = requireArguments().getParcelable<Arguments>("arguments")!!

        binding.secondInput.setText(arguments.url)
        binding.firstInput.setText(arguments.title)

        // Throws ClassCastException if the parent fragment does not implement the callback. The
        // cast is resolved once here, and the positive-button click handler reuses it.
        val addedFragment = requireParentFragment() as ChangeWebsiteDialogFragmentCallback

        val dialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.add_website)
            setView(binding.root)
            setNegativeButton(getString(R.string.cancel)) { _, _ -> }

            // A null text becomes an empty string. In practice the button is only enabled when
            // both fields are non-empty.
            setPositiveButton(getString(R.string.add)) { _, _ ->
                addedFragment.onRuleSelected(arguments.id, binding.firstInput.text?.toString() ?: "", binding.secondInput.text?.toString() ?: "")
            }
        }.create()

        // After create() the dialog has a window. This asks for the soft keyboard to be shown when
        // the dialog appears.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // getButton returns a button only once the dialog is shown. That is why this check runs
        // only from the show listener and the text watchers added there.
        val updateButtons: () -> Unit = {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val value = !binding.secondInput.text.isNullOrEmpty() && !binding.firstInput.text.isNullOrEmpty()
            button.isEnabled = value
        }

        dialog.setOnShowListener {

            val cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            cancelButton.setTextColor(dialog.context.getColor(R.color.text_secondary))

            // Sets the starting state from the prefilled texts. For example, an empty title with a
            // filled URL leaves the button disabled.
            updateButtons()
            binding.firstInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateButtons()
                }
            })

            binding.secondInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateButtons()
                }
            })

            binding.secondInput.showKeyboard()

        }

        return dialog

    }

    /**
     * Runs for Cancel, back or outside taps, and also after the positive button. The parent
     * therefore gets onCancel even after onRuleSelected.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (requireParentFragment() as ChangeWebsiteDialogFragmentCallback).onCancel()
        super.onDismiss(dialog)
    }

}
