package app.ui.addchild

import kotlinx.coroutines.Job

/**
 * Holds no state of its own. Reads and writes go straight to the fragment's navigationJob.
 */
class NavigationJobProperty(
    private val receiver: AddChildDialogFragment
) {
    var navigationJob: Job?
        get() = receiver.navigationJob
        set(value) {
            receiver.navigationJob = value
        }
}
