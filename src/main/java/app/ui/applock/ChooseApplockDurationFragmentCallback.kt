package app.ui.applock

import java.time.Duration

/** What ChooseApplockDurationDialog reports to the fragment it is shown from. */
interface ChooseApplockDurationFragmentCallback {
    fun setDuration(duration: Duration)

    fun dismissSetDuration()
}
