/*
 * Pairs the load status of the location list with whether a refresh indicator is shown.
 */
package app.location.viewmodel

import app.data.model.LoadState
import com.fenralio.parent.model.datalayer.JamfLocation

data class LocationsLocationDataParentState(
  val locationsDataStatus: LoadState<List<JamfLocation>>,
  val showRefreshing: Boolean,
)
