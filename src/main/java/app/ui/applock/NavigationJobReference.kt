package app.ui.applock

import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlinx.coroutines.Job

/**
 * Bound reference to the dialog's navigationJob. Reads and writes go straight to that property.
 */
internal class NavigationJobReference(receiver: StopDeviceRulesDialog) : MutablePropertyReference0Impl(
    receiver,
    StopDeviceRulesDialog::class.java,
    "navigationJob",
    "getNavigationJob()Lkotlinx/coroutines/Job;",
    0
) {

    override fun get(): Any? = (boundReceiver as StopDeviceRulesDialog).navigationJob

    /**
     * A null value throws NullPointerException; a value that isn't a Job throws ClassCastException.
     */
    override fun set(value: Any?) {
        (boundReceiver as StopDeviceRulesDialog).navigationJob = value as Job
    }
}
