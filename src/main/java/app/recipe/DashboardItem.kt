/*
 * Closed set of dashboard entries: either one child or a list of locations.
 */
package app.recipe

import com.fenralio.parent.model.datalayer.JamfLocation

sealed class DashboardItem {
    data class ChildItem(val child: Child) : DashboardItem()
    data class LocationsItem(val locations: List<JamfLocation>) : DashboardItem()
}
