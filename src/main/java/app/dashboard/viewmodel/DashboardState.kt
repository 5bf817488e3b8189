/*
 * Immutable screen state; DEFAULT starts with no items and no refresh indicator.
 */
package app.dashboard.viewmodel

import app.dashboard.DashboardItem

data class DashboardState(val dashboardItems: List<DashboardItem>, val showRefreshing: Boolean) {
    companion object {
        val DEFAULT = DashboardState(emptyList(), false)
    }
}
