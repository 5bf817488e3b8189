package app.base.ui

import kotlin.jvm.internal.MutablePropertyReference0
import kotlinx.coroutines.Job

class AlertJobProperty(
    owner: MainActivity
) : MutablePropertyReference0(
    owner, MainActivity::class.java, "alertJob", "getAlertJob()Lkotlinx/coroutines/Job;", 0
) {
    override fun get(): Any? =
        (receiver as MainActivity).alertJob

    /**
     * Casting to Job? lets null clear alertJob, while a value of any other type throws.
     */
    override fun set(value: Any?) {
        (receiver as MainActivity).alertJob = (value as Job?)
    }
}
