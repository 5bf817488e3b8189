/*
 * Closed set of name events; only NameUpdated carries the new text.
 */
package app.rules.viewmodel

sealed class NameEvent {
    object NameReset : NameEvent()
    data class NameUpdated(val name: String) : NameEvent()
    object NameCommitted : NameEvent()
}
