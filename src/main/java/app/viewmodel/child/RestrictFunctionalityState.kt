/*
 * Sealed state with one case: an app id's new checked flag.
 */
package app.viewmodel.child

sealed class RestrictFunctionalityState {
    data class AllowedAppCheckedChanged(val id: String, val isChecked: Boolean) : RestrictFunctionalityState()
}
