/*
 * Location rows for display; empty is one shared instance with no rows.
 */
package app.viewmodel.child

import app.ui.applock.LocationRow

data class LocationHistoryState(val items: List<LocationRow>) {

    companion object {
        val empty = LocationHistoryState(emptyList())
    }
}
