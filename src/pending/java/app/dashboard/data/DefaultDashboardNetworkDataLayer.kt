package app.dashboard.data

import app.data.model.Result
import app.recipe.Child
import app.recipe.DashboardItem
import app.recipe.DashboardItem.ChildItem
import app.recipe.DashboardItem.LocationsItem
import app.recipe.Features
import app.transform.NetworkTransformer
import com.fenralio.parent.model.network.DashboardItemJson
import com.fenralio.parent.model.network.FeaturesJson
import io.sentry.core.Breadcrumb
import io.sentry.core.Sentry
import io.sentry.core.SentryLevel

class DefaultDashboardNetworkDataLayer(
    private val dashboardApi: DashboardApi,
    private val networkTransformer: NetworkTransformer
): DashboardDataLayer {
    override suspend fun getFeatures(baseUrl: String, token: String): Result<Features> {
        return when (val result = dashboardApi.getFeatures(baseUrl, token)) {
            is Result.Success -> {
                val features = result.value
                // Each when must cover every JSON case, so a new JSON case will not compile until
                // it is mapped here; toSet drops repeated entries.
                val dashboard = features.dashboard.map { featureJson ->
                    when (featureJson) {
                        FeaturesJson.DashboardJson.AddChild -> Features.DashboardFeature.ADD_CHILD
                        FeaturesJson.DashboardJson.Locations -> Features.DashboardFeature.LOCATIONS
                        FeaturesJson.DashboardJson.Logoff -> Features.DashboardFeature.LOGOFF
                    }
                }.toSet()
                val recipeTypes = features.recipeTypes.map { recipeTypeJson ->
                    when (recipeTypeJson) {
                        FeaturesJson.RecipeTypeJson.AdHoc -> Features.RecipeType.AD_HOC
                        FeaturesJson.RecipeTypeJson.Location -> Features.RecipeType.LOCATION
                        FeaturesJson.RecipeTypeJson.Motion -> Features.RecipeType.MOTION
                        FeaturesJson.RecipeTypeJson.RealTime -> Features.RecipeType.REAL_TIME
                        FeaturesJson.RecipeTypeJson.Scheduled -> Features.RecipeType.SCHEDULED
                    }
                }.toSet()
                val deviceManagement = features.deviceManagement.map { deviceManagementJson ->
                    when(deviceManagementJson) {
                        FeaturesJson.DeviceManagementJson.AppBlacklist -> Features.DeviceManagementFeature.APP_BLACKLIST
                        FeaturesJson.DeviceManagementJson.AppCategory -> Features.DeviceManagementFeature.APP_CATEGORY
                        FeaturesJson.DeviceManagementJson.AppLock -> Features.DeviceManagementFeature.APP_LOCK
                        FeaturesJson.DeviceManagementJson.AllowClearPasscode -> Features.DeviceManagementFeature.ALLOW_CLEAR_PASSCODE
                        FeaturesJson.DeviceManagementJson.DeviceFunctionality -> Features.DeviceManagementFeature.DEVICE_FUNCTIONALITY
                        FeaturesJson.DeviceManagementJson.WebLock -> Features.DeviceManagementFeature.WEB_LOCK
                    }
                }.toSet()
                val deviceDetails = features.deviceDetails.map { deviceDetailsJson ->
                    when (deviceDetailsJson) {
                        FeaturesJson.DeviceDetailsJson.CurrentLocation -> Features.DeviceDetailsFeature.CURRENT_LOCATION
                        FeaturesJson.DeviceDetailsJson.InventoryInformation -> Features.DeviceDetailsFeature.INVENTORY_INFORMATION
                        FeaturesJson.DeviceDetailsJson.LocationHistory -> Features.DeviceDetailsFeature.LOCATION_HISTORY
                        FeaturesJson.DeviceDetailsJson.Refresh -> Features.DeviceDetailsFeature.REFRESH
                    }
                }.toSet()
                val notification = features.notifications.map { notification ->
                    when (notification) {
                        FeaturesJson.NotificationsJson.Location -> Features.NotificationFeature.LOCATION
                    }
                }.toSet()

                val featuresListOfServer =
                    Features(dashboard, recipeTypes, deviceManagement, deviceDetails, notification)


                // Records the server's feature set with its base URL as an info breadcrumb, which
                // Sentry attaches to later events.
                val breadcrumb = Breadcrumb()
                breadcrumb.message = "Features for $baseUrl: $featuresListOfServer"
                breadcrumb.level = SentryLevel.INFO
                breadcrumb.category = "features"
                Sentry.addBreadcrumb(breadcrumb)

                Result.Success(
                    value = featuresListOfServer
                )
            }
            is Result.Failure -> {
                // Failures pass through untouched and leave no breadcrumb.
                result
            }
        }
    }

    /**
     * Example: [child A, unknown, locations [L1, unconvertible]] becomes [ChildItem(A),
     * LocationsItem([L1 converted])].
     */
    override suspend fun getDashboard(baseUrl: String, token: String): Result<List<DashboardItem>> {
        return when (val result = dashboardApi.getDashboard(baseUrl, token)) {
            is Result.Success -> {
                // Server order is kept; unknown item kinds are dropped instead of failing the
                // whole dashboard.
                val items = result.value.mapNotNull {
                    when (val item = it.value) {
                        is DashboardItemJson.ChildItemJson -> {
                            // Only id and name are carried over from the child JSON.
                            ChildItem(Child(item.child.id, item.child.name))
                        }
                        is DashboardItemJson.LocationsItemJson -> {
                            // Locations the transformer cannot convert are dropped, so a
                            // LocationsItem may end up empty, which the collector still treats as
                            // supported.
                            val locations = item.locations.mapNotNull {
                                networkTransformer.toJamfLocation(it)
                            }
                            LocationsItem(locations)
                        }
                        DashboardItemJson.UnknownItemJson -> {
                            // we skip this as we do not know what it is
                            null
                        }
                    }
                }
                Result.Success(
                    value = items
                )
            }
            is Result.Failure -> {
                result
            }
        }
    }
}
