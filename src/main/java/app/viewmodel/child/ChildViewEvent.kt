/*
 * Events a child screen can raise: selecting one of three pages, a retrieved child, a back press
 * or finished editing.
 */
package app.viewmodel.child

import app.recipe.Child

sealed class ChildViewEvent {

    data class PageSelectedEvent(val page: ViewPage) : ChildViewEvent() {
        enum class ViewPage {
            ALLOWED_APPS, DEVICE_RULES, DEVICE_INFO
        }
    }

    data class ChildRetrievedEvent(val child: Child) : ChildViewEvent()

    object BackPressedEvent : ChildViewEvent()

    object EditDoneEvent : ChildViewEvent()
}
