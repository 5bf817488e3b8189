package app.base.ui

import kotlin.jvm.internal.MutablePropertyReference0
import kotlinx.coroutines.Job

class AlertJobProperty(
    owner: MainActivity2
) : MutablePropertyReference0(
    owner, MainActivity2::class.java, "errorAlertJob", "getErrorAlertJob()Lkotlinx/coroutines/Job;", 0
) {
    override fun get(): Any? =
        (receiver as MainActivity2).errorAlertJob

    /**
     * A value that is not a Job throws.
     */
    override fun set(value: Any?) {
        (receiver as MainActivity2).errorAlertJob = (value as Job)
    }
}
