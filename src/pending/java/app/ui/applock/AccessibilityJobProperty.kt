/*
 * Forwards reads and writes of a Job to the given DeviceInfoFragment's accessibilityJob, ignoring
 * thisRef, so callers can replace that job.
 */
package app.ui.applock

import kotlinx.coroutines.Job
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class AccessibilityJobProperty(val receiver: DeviceInfoFragment) : ReadWriteProperty<Any, Job> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Job {
        return receiver.accessibilityJob
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Job) {
        receiver.accessibilityJob = value
    }
}
