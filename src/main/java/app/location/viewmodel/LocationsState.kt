/*
 * Screen state: location rows plus a refresh flag; EMPTY has no rows and no refresh.
 */
package app.location.viewmodel

import app.location.disambiguation.LocationRowBase

data class LocationsState(val items: List<LocationRowBase>, val showRefreshing: Boolean) {
  companion object {
    val EMPTY = LocationsState(emptyList(), false)
  }
}
