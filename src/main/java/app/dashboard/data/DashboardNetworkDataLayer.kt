/*
 * Declares two suspending calls that take a base URL and session token and return Features or a
 * DashboardItem list, each wrapped in Result.
 */
package app.dashboard.data

import app.data.model.Result
import app.recipe.DashboardItem
import app.recipe.Features

interface DashboardNetworkDataLayer {
    suspend fun getDeviceDetails(baseUrl: String, sessionToken: String): Result<Features>
    suspend fun getDashboard(baseUrl: String, sessionToken: String): Result<List<DashboardItem>>
}
