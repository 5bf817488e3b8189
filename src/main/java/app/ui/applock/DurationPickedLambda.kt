/*
 * Opens a ChooseApplockDurationDialog for the given Duration, passing it in the dialog's arguments
 * under the key "duration".
 */
package app.ui.applock

import androidx.core.os.bundleOf
import java.time.Duration

class DurationPickedLambda(private val fragment: ApplockFragmentImpl) : (Duration)->Unit {
    override fun invoke(d: Duration) {
       ChooseApplockDurationDialog().apply {
           arguments = bundleOf("duration" to d)
       }.show(fragment.childFragmentManager, "ChooseApplockDuration")
    }
}
