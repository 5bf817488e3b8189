package app.ui.addchild

import kotlinx.coroutines.Job
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes go to receiver's barcodeJob, never to thisRef, so the two can differ.
 */
private class LaunchDialogJobProperty(
    private val receiver: QrCodeScanningFragmentImpl
): ReadWriteProperty<QrCodeScanningFragmentImpl, Job> {

    override fun getValue(thisRef: QrCodeScanningFragmentImpl, property: KProperty<*>): Job {
        return receiver.barcodeJob
    }

    override fun setValue(thisRef: QrCodeScanningFragmentImpl, property: KProperty<*>, value: Job) {
        receiver.barcodeJob = value
    }
}
