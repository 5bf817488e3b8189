package app.rules.viewmodel

import app.data.model.LoadState
import com.fenralio.parent.model.datalayer.JamfLocation

/**
 * Wraps the location list load status for the overview screen.
 */
data class OverviewLocationDataState(
        val locationsDataStatus: LoadState<List<JamfLocation>>) {
    /**
     * The printed label is OverviewLocationDataParentState, not the class name.
     */
    override fun toString(): String {
        return "OverviewLocationDataParentState(locationsDataStatus=$locationsDataStatus)"
    }
}
