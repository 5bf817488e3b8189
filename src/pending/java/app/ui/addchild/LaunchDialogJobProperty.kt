package app.ui.addchild

import kotlinx.coroutines.Job
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes go to receiver's launchDialogJob, never to thisRef, so the two can differ.
 */
private class LaunchDialogJobProperty(
    private val receiver: QrCodeScanningFragment2
): ReadWriteProperty<QrCodeScanningFragment2, Job?> {

    override fun getValue(thisRef: QrCodeScanningFragment2, property: KProperty<*>): Job? {
        return receiver.launchDialogJob
    }

    override fun setValue(thisRef: QrCodeScanningFragment2, property: KProperty<*>, value: Job?) {
        receiver.launchDialogJob = value
    }
}
