/*
 * Events a child list raises: none, or an app's checked state changing.
 */
package app.ui.applock

sealed class ChildEvent {
    object EmptyEvent : ChildEvent()
    data class AppCheckedChanged(val id: String, val isChecked: Boolean) : ChildEvent()
}
