/*
 * Builds a DashboardState from an item list and a refreshing flag, both passed unchanged.
 */
package app.dashboard.viewmodel

import app.dashboard.DashboardItem

internal class DashboardStateCombiner {
    suspend operator fun invoke(dashboardItems: List<DashboardItem>, showRefreshing: Boolean) =
            DashboardState(dashboardItems, showRefreshing)
}
