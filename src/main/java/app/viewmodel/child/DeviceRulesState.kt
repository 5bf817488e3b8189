/*
 * Immutable state for the device-rules list. It holds items, a refresh flag, a screen event and a
 * one-shot dialog event whose value may carry a recipe to start or stop.
 */
package app.viewmodel.child

import app.ui.applock.ListItem
import app.viewmodel.common.Event

data class DeviceRulesState(
    val items: List<ListItem>,
    val showRefreshing: Boolean,
    val launchDialog: Event<ActorMessage, LaunchRecipe?>,
    val scaffoldState: ChildScreenEvent
) {

    sealed class LaunchRecipe {
        data class LaunchStartRecipe(val name: String, val udid: String, val deviceRuleId: String) :
            LaunchRecipe()

        data class LaunchStopRecipes(val udid: String) : LaunchRecipe()
    }

    companion object {
        /**
         * The list is empty and not refreshing, the dialog event has a null value, and the screen
         * event is Ready.
         */
        val EMPTY = DeviceRulesState(
            emptyList(),
            false,
            Event(null, ActorMessage.SaveRequested),
            ChildScreenEvent.Ready
        )
    }
}
