/*
 * Reads and writes the fragment's showDurationPickerJob field through get and set, with no other
 * logic.
 */
package app.ui.applock

import kotlinx.coroutines.Job

class ShowDurationPickerJobProperty(private val fragment: ApplockFragmentImpl) {
    fun get(): Job? = fragment.showDurationPickerJob

    fun set(i: Job?) {
        fragment.showDurationPickerJob = i
    }
}
