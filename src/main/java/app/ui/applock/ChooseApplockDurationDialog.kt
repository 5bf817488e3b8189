/*
 * Shows a duration picker inside an AlertDialog, seeded from the duration argument, and reports
 * back to the parent fragment through ChooseApplockDurationFragmentCallback. The dialog must be
 * shown from the child fragment manager of a fragment that implements that callback.
 */
package app.ui.applock

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenralio.parent.R
import app.databinding.DurationPickerBaseBinding
import java.time.Duration

class ChooseApplockDurationDialog : DialogFragment() {

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        val binding = DurationPickerBaseBinding.inflate(
            inflater
        ).apply {
            // requireArguments throws IllegalStateException if no arguments were set, and the cast
            // throws if "duration" is missing or is not a java.time.Duration.
            durationPicker.selectedDuration.value = requireArguments()["duration"] as Duration
        }
        // requireParentFragment throws IllegalStateException when there is no parent fragment, and
        // the cast throws ClassCastException when the parent does not implement the callback.
        val callback = requireParentFragment() as ChooseApplockDurationFragmentCallback
        // Cancel gets a no-op listener because AlertDialog dismisses on any button press by
        // itself, so onDismiss still notifies the callback.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.set_duration)
            .setView(binding.root)
            .setNegativeButton(getString(R.string.cancel), CancelClickListener)
            .setPositiveButton(
                getString(R.string.set),
                SetDurationClickListener(callback, binding)

            )
        val alertDialog = builder.create()
        // The color is applied on show because AlertDialog creates its buttons only then, and
        // getButton returns null before that.
        alertDialog.setOnShowListener(DialogButtonColorListener(alertDialog))
        return alertDialog
    }

    /**
     * Runs on every dismiss, including after Set: the positive listener runs before the dialog
     * dismisses, so the callback gets setDuration followed by dismissSetDuration.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Uses the same parent lookup and cast as onCreateDialog, with the same exceptions.
        val callback = requireParentFragment() as ChooseApplockDurationFragmentCallback
        callback.dismissSetDuration()
        super.onDismiss(dialog)
    }

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            /* NO-OP */
        }

    }

    private class SetDurationClickListener(
        private val callback: ChooseApplockDurationFragmentCallback,
        val binding: DurationPickerBaseBinding
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // The picker is read when Set is clicked, so the last selection is sent; the cast
            // throws if the value is null or of another type.
            callback.setDuration(binding.durationPicker.selectedDuration.value as Duration)
        }
    }

    private class DialogButtonColorListener(
        private val alertDialog: AlertDialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface?) {
            // Cancel button uses the secondary text color
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(alertDialog.context.getColor(R.color.text_secondary))
        }
    }
}
