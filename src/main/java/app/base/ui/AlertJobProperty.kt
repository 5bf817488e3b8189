/*
 * Exposes a MainActivityImpl's errorAlertJob as a mutable property reference, reading and writing
 * the field on the activity stored as the reference's receiver.
 */
package app.base.ui

import kotlin.jvm.internal.MutablePropertyReference0
import kotlinx.coroutines.Job

class AlertJobProperty(
    owner: MainActivityImpl
) : MutablePropertyReference0(
    owner, MainActivityImpl::class.java, "errorAlertJob", "getErrorAlertJob()Lkotlinx/coroutines/Job;", 0
) {
    override fun get(): Any? =
        (receiver as MainActivityImpl).errorAlertJob

    /**
     * A value that is not a Job throws.
     */
    override fun set(value: Any?) {
        (receiver as MainActivityImpl).errorAlertJob = (value as Job)
    }
}
