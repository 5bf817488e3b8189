package app.ui.addchild

import kotlinx.coroutines.Job

/**
 * Holds no state of its own. Reads and writes go straight to the fragment's scopeJob.
 */
class NavigationJobProperty(
    private val receiver: AddChildDialogFragment
) {
    var navigationJob: Job
        get() = receiver.scopeJob
        set(value) {
            receiver.scopeJob = value
        }
}
