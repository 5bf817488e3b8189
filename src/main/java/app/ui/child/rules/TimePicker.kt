package app.ui.child.rules

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.rules.viewmodel.DateTimeSelectionState.TimePickerValue
import app.rules.viewmodel.WizardEvent
import app.ui.appbar.LaunchWhenResumedFunction
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.Event

/** What the time picker reports to the screen that shows it. */
interface TimePickerCallback {
    fun setTime(hours: Int, minutes: Int)
    fun dismissTimePicker()
}

/** The time picker, opened on the hours and minutes of its arguments; it answers its parent, a [TimePickerCallback]. */
class TimePickerDialogFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = TimePickerDialog(
        requireContext(), this, requireArguments().getInt(HOURS), requireArguments().getInt(MINUTES),
        DateFormat.is24HourFormat(requireContext())
    )

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) =
        (requireParentFragment() as TimePickerCallback).setTime(hourOfDay, minute)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (requireParentFragment() as TimePickerCallback).dismissTimePicker()
    }

    companion object {
        const val HOURS = "hours"
        const val MINUTES = "minutes"
        const val TAG = "timePicker"
    }
}

/** Makes the opener of a time picker shown on this fragment manager. */
fun FragmentManager.createDateTimePicker(): (TimePickerValue) -> Unit = { value ->
    TimePickerDialogFragment().apply { arguments = bundleOf(TimePickerDialogFragment.HOURS to value.hours, TimePickerDialogFragment.MINUTES to value.minutes) }
        .show(this, TimePickerDialogFragment.TAG)
}

/**
 * Opens the dialog [create] makes once for each value [event] carries, after the view model took the
 * event's consumed action; an event without a value runs [cancel] on the last one's showing.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> DateTimeSelectionFragmentImpl.updateDialog(create: () -> (T) -> Unit, event: Event<WizardEvent, T?>, cancel: () -> Unit) {
    if (event.value == null) cancel()
    with(event) {
        viewLifecycleOwner.lifecycleScope.launchToConsume(this@updateDialog::timePickerJob, LaunchWhenResumedFunction, viewModel as ActorViewModel<WizardEvent?, *>) {
            it?.let(create())
        }
    }
}
