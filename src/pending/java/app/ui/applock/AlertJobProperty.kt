/*
 * Reads and writes the fragment's alertJob field through get and set.
 */
package app.ui.applock

import kotlinx.coroutines.Job

class AlertJobProperty(private val fragment: DeviceInfoFragment) {
    fun get(): Job? = fragment.alertJob

    fun set(i: Job?) {
        fragment.alertJob = i
    }
}
