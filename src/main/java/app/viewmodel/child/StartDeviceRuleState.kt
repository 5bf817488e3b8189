/*
 * State for starting a device rule: loading and start-button flags, the rule name, its duration
 * and a navigation event.
 */
package app.viewmodel.child

import app.viewmodel.common.Event
import java.time.Duration

internal data class StartDeviceRuleState(
    val isLoading: Boolean,
    val enableStartButton: Boolean,
    val name: String,
    val duration: Duration,
    val navigation: Event<RestrictFunctionalityAction, NavigationTarget?>
) {

    /**
     * NoNavigation is the only target defined.
     */
    sealed class NavigationTarget {
        object NoNavigation : NavigationTarget()
    }

    companion object {
        /**
         * Defaults are not loading, start enabled, an empty name and 30 minutes. The navigation
         * event holds no value and is paired with RestrictFunctionalityDismissedAction.
         */
        val DEFAULT = StartDeviceRuleState(
            isLoading = false,
            enableStartButton = true,
            name = "",
            duration = Duration.ofMinutes(30),
            navigation = Event(null, RestrictFunctionalityAction.RestrictFunctionalityDismissedAction)
        )
    }

}
