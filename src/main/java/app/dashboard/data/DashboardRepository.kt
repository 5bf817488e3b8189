/*
 * Declares Flows of load states for the dashboard summary, a child's features, the child itself
 * and location disambiguation items, plus a refresh trigger and an activity check.
 */
package app.dashboard.data

import app.data.model.LoadState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import app.recipe.Child
import app.recipe.Dashboard
import app.recipe.Features
import app.recipe.LocationDisambiguationItem
import kotlinx.coroutines.flow.Flow

/** Interface describing a data layer for fetching device dashboard & features. */
interface DashboardRepository {
    fun observeSummary(): Flow<LoadState<Dashboard>>
    fun observeChildDetails(childIdentifier: ChildIdentifier): Flow<LoadState<Features>>

    fun refresh()

    suspend fun isActive(): Boolean

    fun observeChild(childIdentifier: ChildIdentifier): Flow<LoadState<Child>>
    fun observeItems(): Flow<LoadState<List<LocationDisambiguationItem>>>
    /**
     * Returns the items synchronously and possibly null, unlike observeItems, which returns them
     * as a Flow.
     */
    fun getItems(): List<LocationDisambiguationItem>?
}
