package app.settings.ui

import androidx.lifecycle.lifecycleScope
import app.settings.state.SettingsEvent
import app.ui.appbar.LaunchWhenResumedFunction
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.Event
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.Job

/**
 * Hands [event]'s value to [block] once, while the view is resumed, in the job kept in
 * [jobProperty]; a null value is not handed on.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> SettingsFragmentImpl.consumeEvent(jobProperty: KMutableProperty0<Job>, event: Event<SettingsEvent, T>, block: (T & Any) -> Unit) =
    with(event) {
        viewLifecycleOwner.lifecycleScope.launchToConsume(jobProperty, LaunchWhenResumedFunction, viewModel as ActorViewModel<SettingsEvent?, *>) { block(it!!) }
    }
