/*
 * Mutable property reference bound to a DeviceRulesFragment's launchDialogJob, which reads and
 * writes that property on the bound fragment; set casts its argument to Job.
 */
package app.ui.applock

import kotlinx.coroutines.Job
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class LaunchDialogJobRef(r: DeviceRulesFragment) : MutablePropertyReference0Impl(r, DeviceRulesFragment::class.java, "launchDialogJob", "getLaunchDialogJob()Lkotlinx/coroutines/Job;", 0) {
    override fun get(): Any? {
        return (receiver as DeviceRulesFragment).launchDialogJob
    }

    override fun set(value: Any?) {
        (receiver as DeviceRulesFragment).launchDialogJob = value as Job
    }
}
