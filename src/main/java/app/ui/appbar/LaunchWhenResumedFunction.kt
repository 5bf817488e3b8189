package app.ui.appbar

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Launches a block from a [LifecycleCoroutineScope] once its lifecycle is resumed.
 */
object LaunchWhenResumedFunction : (LifecycleCoroutineScope, suspend CoroutineScope.() -> Unit) -> Job {
    /**
     * Suspends the block while below RESUMED and cancels it when the lifecycle is destroyed.
     */
    override fun invoke(scope: LifecycleCoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launchWhenResumed(block)
}
