package app.ui.applock

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.delegate.DecorationRegistry
import app.ui.adapter.delegate.ItemMatcher
import app.ui.adapter.delegate.addSpace
import app.ui.adapter.delegate.configureDecorations
import app.ui.appbar.LaunchWhenResumedFunction
import app.viewmodel.child.AllowedAppsAction
import app.viewmodel.child.ApplockViewModel
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.Event
import java.time.Duration
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.Job

/** The app lock list's decorations: a space below the set-duration row. */
class ApplockListCallback(val fragment: ApplockFragmentImpl, val recyclerView: RecyclerView) :
    (DecorationRegistry<AppLockItems, AppLockItems.ViewType>) -> Unit {
    override fun invoke(registry: DecorationRegistry<AppLockItems, AppLockItems.ViewType>) {
        registry.addSpace(ItemMatcher { it is AppLockItems.SetDuration }, SetDurationBottomSpacingLambda(this))
    }
}

/** Adds [callback]'s decorations to [recyclerView], which already holds its adapter. */
fun attachLayoutCallback(recyclerView: RecyclerView, callback: (DecorationRegistry<AppLockItems, AppLockItems.ViewType>) -> Unit) =
    recyclerView.configureDecorations(callback)

/**
 * Hands [event]'s duration to [block] once, while the view is resumed, in the job [jobProperty]
 * holds; a null duration shows nothing.
 */
@Suppress("UNCHECKED_CAST")
fun ApplockFragmentImpl.renderState(jobProperty: KMutableProperty0<Job>, event: Event<AllowedAppsAction, Duration?>, block: (Duration) -> Unit) =
    with(event) {
        viewLifecycleOwner.lifecycleScope.launchToConsume(jobProperty, LaunchWhenResumedFunction, viewModelDelegate.value as ActorViewModel<AllowedAppsAction?, *>) { block(it!!) }
    }
