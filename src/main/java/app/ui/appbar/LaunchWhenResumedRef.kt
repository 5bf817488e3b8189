/*
 * Wraps launchWhenResumed in a function-typed object, so it can be passed wherever a launcher
 * function is expected.
 */
package app.ui.appbar

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Function reference to [LifecycleCoroutineScope.launchWhenResumed].
 */
object LaunchWhenResumedRef : (LifecycleCoroutineScope, suspend CoroutineScope.() -> Unit) -> Job {
    override operator fun invoke(
        lifecycleScope: LifecycleCoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The block is suspended whenever the lifecycle drops below RESUMED.
        return lifecycleScope.launchWhenResumed(block)
    }
}
