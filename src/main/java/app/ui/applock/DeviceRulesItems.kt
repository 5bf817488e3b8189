package app.ui.applock

import androidx.lifecycle.lifecycleScope
import app.ui.adapter.delegate.ItemMatcher
import app.ui.appbar.BaseDialogFragment
import app.ui.appbar.LaunchWhenResumedFunction
import app.viewmodel.child.ActorMessage
import app.viewmodel.child.DeviceRulesState.LaunchRecipe
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.Event
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.Job

/** The device-rules rows the tab's decorations are placed by. */
object DeviceRulesItems {
    val action = ofType(ListItem.ItemType.ACTION_BUTTON)
    val noRules = ofType(ListItem.ItemType.NO_RULES)
    val rule = ofType(ListItem.ItemType.RULE_ROW)

    private fun ofType(type: ListItem.ItemType) = ItemMatcher<ListItem> { it?.value == type }
}

/** Hands the dialog [event] asks for to [launcher] once, while the view is resumed, in the job kept in [jobProperty]. */
@Suppress("UNCHECKED_CAST")
internal fun DeviceRulesFragment.launchDialogs(jobProperty: MutablePropertyReference0Impl, event: Event<ActorMessage, LaunchRecipe?>, launcher: (LaunchRecipe) -> Unit) =
    with(event) {
        viewLifecycleOwner.lifecycleScope.launchToConsume(jobProperty as KMutableProperty0<Job>, LaunchWhenResumedFunction, viewModel as ActorViewModel<ActorMessage?, *>) { launcher(it!!) }
    }

/** Hands [event]'s value to [block] once, while the dialog is resumed, in the job kept in [jobProperty]. */
@Suppress("UNCHECKED_CAST")
internal fun <A : Any, T> BaseDialogFragment<A, *, *>.handleEvent(jobProperty: KMutableProperty0<Job>, event: Event<A, T>, block: (T & Any) -> Unit) =
    with(event) {
        lifecycleScope.launchToConsume(jobProperty, LaunchWhenResumedFunction, viewModel as ActorViewModel<A?, *>) { block(it!!) }
    }
