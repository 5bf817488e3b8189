/*
 * Serves fixed dashboard and feature data in place of network calls. The locations item is the
 * exception: it is fetched through the injected LocationApi using the same base URL and session
 * token.
 */
package app.dashboard.data

import app.data.model.Result
import app.di.data.LocationApi
import com.fenralio.parent.model.network.ChildJson
import com.fenralio.parent.model.network.DashboardItemJson
import com.fenralio.parent.model.network.FallbackDashboardItemJson
import com.fenralio.parent.model.network.FeaturesJson

/**
 * Provides canned API responses about dashboard & features.
 */
class CannedDashboardApi(
    private val locationApi: LocationApi
) : DashboardApi {
    /**
     * Reports every constant of each feature enum, so no feature is left out of the set.
     */
    override suspend fun getFeatures(baseUrl: String, sessionToken: String): Result<FeaturesJson> {
        return Result.Success(
            FeaturesJson(
                dashboard = FeaturesJson.DashboardJson.values().toSet(),
                recipeTypes = FeaturesJson.RecipeTypeJson.values().toSet(),
                deviceManagement = FeaturesJson.DeviceManagementJson.values().toSet(),
                deviceDetails = FeaturesJson.DeviceDetailsJson.values().toSet(),
                notifications = FeaturesJson.NotificationsJson.values().toSet()
            )
        )
    }

    override suspend fun getDashboard(baseUrl: String, sessionToken: String): Result<List<FallbackDashboardItemJson>> {
        // On failure, returns early with the same throwable, and none of the canned items below
        // are built.
        val locationsItem = when (val result = locationApi.fetchLocations(baseUrl, sessionToken)) {
            is Result.Success ->
                DashboardItemJson.LocationsItemJson(
                    locations = result.value.locations
                )
            is Result.Failure -> return Result.Failure(result.throwable)
        }

        // The order is fixed: locations first, then an unknown item, then one child with fixed
        // sample values.
        return Result.Success(listOf(
            locationsItem,
            DashboardItemJson.UnknownItemJson,
            DashboardItemJson.ChildItemJson(
                child = ChildJson("1", "First Last", "First", "Last", "first.last", "first.last@example.com")
            )
        ).map {
            // Wraps each item in FallbackDashboardItemJson to match the interface's return type.
            FallbackDashboardItemJson(it)
        })
    }
}
