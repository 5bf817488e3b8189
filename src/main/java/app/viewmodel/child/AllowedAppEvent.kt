/*
 * Closed set of app-list events: one app's checkbox toggle, a clear and a select.
 */
package app.viewmodel.child

sealed class AllowedAppEvent {
    data class AllowedAppCheckedChanged(val id: String, val isChecked: Boolean) : AllowedAppEvent()
    object Cleared : AllowedAppEvent()
    object Selected : AllowedAppEvent()
}
