/*
 * Messages handled by the dashboard actor: data-free singletons for lifecycle and user events,
 * plus two data cases carrying the touched child or a fresh dashboard load.
 */
package app.dashboard.viewmodel

import app.data.model.LoadState
import app.recipe.Dashboard
import com.fenralio.parent.model.datalayer.ChildIdentifier

sealed class DashboardAction {
    object Opened : DashboardAction()

    object Refresh : DashboardAction()

    data class ChildButtonTouched(val childIdentifier: ChildIdentifier) : DashboardAction()

    data class DashboardUpdated(val dashboard: LoadState<Dashboard>, val allowLocations: Boolean) : DashboardAction()

    object Retry : DashboardAction()

    object Dismiss : DashboardAction()

    object Reset : DashboardAction()
}
