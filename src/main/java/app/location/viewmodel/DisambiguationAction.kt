/*
 * Actions the location disambiguation screen can send: close, add, refresh, or touching or
 * removing a location by its id.
 */
package app.location.viewmodel

sealed class DisambiguationAction {
  object CloseRequested : DisambiguationAction()
  object AddLocationPressed : DisambiguationAction()
  object RefreshRequested : DisambiguationAction()
  data class LocationTouched(val locationId: String) : DisambiguationAction()
  data class RemoveLocationRequested(val locationId: String) : DisambiguationAction()
}
