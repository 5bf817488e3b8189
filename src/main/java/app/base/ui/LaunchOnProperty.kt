package app.base.ui

import androidx.lifecycle.lifecycleScope
import app.ui.appbar.BaseActivity
import app.ui.appbar.LaunchWhenResumedFunction
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.Event
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.Job

/**
 * Consumes [event] once, while the activity is resumed, through [Event.launchToConsume]; the job
 * consuming it is kept in [jobProperty].
 */
fun <A : Any, T : Any> BaseActivity<A, *, *, *>.launchOnProperty(
    jobProperty: KMutableProperty0<Job>,
    event: Event<A, T?>,
    block: (T) -> Any?
) {
    @Suppress("UNCHECKED_CAST")
    with(event) {
        lifecycleScope.launchToConsume(jobProperty, LaunchWhenResumedFunction, viewModel as ActorViewModel<A?, *>) { it?.let(block) }
    }
}
