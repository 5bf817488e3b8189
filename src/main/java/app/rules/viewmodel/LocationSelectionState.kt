package app.rules.viewmodel

import app.data.model.LoadState
import com.fenralio.parent.model.datalayer.JamfLocation

/**
 * Location list load status for the picker, plus a flag that shows the refresh indicator.
 */
data class LocationSelectionState(
    val locationsDataStatus: LoadState<List<JamfLocation>>,
    val showRefreshing: Boolean
) {
    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String {
        return "LocationSelectionLocationDataParentState(locationsDataStatus=$locationsDataStatus, " +
                "showRefreshing=$showRefreshing)"
    }
}
