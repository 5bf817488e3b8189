/*
 * Turns dashboard API responses into domain models: a feature set for one server, and a list of
 * dashboard items. Both methods call the same DashboardApi with the base URL and token they are
 * given. On success they map the JSON types to domain types, and on failure they return the
 * Failure unchanged. Only a successful feature fetch records a Sentry breadcrumb, and it does so
 * before returning.
 */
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
): DashboardNetworkDataLayer {
    /**
     * Each of the five JSON feature lists is mapped one-to-one and then collected into a set, so
     * repeated server values collapse and order is lost. For example, [LOCATIONS, LOCATIONS,
     * LOGOFF] becomes {LOCATIONS, LOGOFF}. An empty list gives an empty set, not a failure.
     */
    override suspend fun getDeviceDetails(baseUrl: String, token: String): Result<Features> {
        return when (val result = dashboardApi.getFeatures(baseUrl, token)) {
            is Result.Success -> {
                val features = result.value
                val dashboard = features.dashboard.map { featureJson ->
                    when (featureJson) {
                        FeaturesJson.DashboardJson.ADD_CHILD -> Features.DashboardFeature.ADD_CHILD
                        FeaturesJson.DashboardJson.LOCATIONS -> Features.DashboardFeature.LOCATIONS
                        FeaturesJson.DashboardJson.LOGOFF -> Features.DashboardFeature.LOGOFF
                    }
                }.toSet()
                val recipeTypes = features.recipeTypes.map { recipeTypeJson ->
                    when (recipeTypeJson) {
                        FeaturesJson.RecipeTypeJson.AD_HOC -> Features.RecipeType.AD_HOC
                        FeaturesJson.RecipeTypeJson.LOCATION -> Features.RecipeType.LOCATION
                        FeaturesJson.RecipeTypeJson.MOTION -> Features.RecipeType.MOTION
                        FeaturesJson.RecipeTypeJson.REAL_TIME -> Features.RecipeType.REAL_TIME
                        FeaturesJson.RecipeTypeJson.SCHEDULED -> Features.RecipeType.SCHEDULED
                    }
                }.toSet()
                val deviceManagement = features.deviceManagement.map { deviceManagementJson ->
                    when(deviceManagementJson) {
                        FeaturesJson.DeviceManagementJson.APP_BLACKLIST -> Features.DeviceManagementFeature.APP_BLACKLIST
                        FeaturesJson.DeviceManagementJson.APP_CATEGORY -> Features.DeviceManagementFeature.APP_CATEGORY
                        FeaturesJson.DeviceManagementJson.APP_LOCK -> Features.DeviceManagementFeature.APP_LOCK
                        FeaturesJson.DeviceManagementJson.ALLOW_CLEAR_PASSCODE -> Features.DeviceManagementFeature.ALLOW_CLEAR_PASSCODE
                        FeaturesJson.DeviceManagementJson.DEVICE_FUNCTIONALITY -> Features.DeviceManagementFeature.DEVICE_FUNCTIONALITY
                        FeaturesJson.DeviceManagementJson.WEB_LOCK -> Features.DeviceManagementFeature.WEB_LOCK
                    }
                }.toSet()
                val deviceDetails = features.deviceDetails.map { deviceDetailsJson ->
                    when (deviceDetailsJson) {
                        FeaturesJson.DeviceDetailsJson.CURRENT_LOCATION -> Features.DeviceDetailsFeature.CURRENT_LOCATION
                        FeaturesJson.DeviceDetailsJson.INVENTORY_INFORMATION -> Features.DeviceDetailsFeature.INVENTORY_INFORMATION
                        FeaturesJson.DeviceDetailsJson.LOCATION_HISTORY -> Features.DeviceDetailsFeature.LOCATION_HISTORY
                        FeaturesJson.DeviceDetailsJson.REFRESH -> Features.DeviceDetailsFeature.REFRESH
                    }
                }.toSet()
                // The notifications mapping has a single branch, so every notification value the
                // server sends becomes LOCATION.
                val notification = features.notifications.map { notification ->
                    when (notification) {
                        FeaturesJson.NotificationsJson.LOCATION -> Features.NotificationFeature.LOCATION
                    }
                }.toSet()

                // The positional order of the arguments must match the Features constructor:
                // dashboard, recipe types, device management, device details, notifications.
                val featuresListOfServer =
                    Features(dashboard, recipeTypes, deviceManagement, deviceDetails, notification)


                // The breadcrumb message holds the base URL and the whole converted feature set,
                // logged at INFO under the "features" category, so later Sentry events carry it as
                // context.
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
                // The Failure is returned as it arrived, so no conversion is attempted and no
                // breadcrumb is added.
                result
            }
        }
    }

    override suspend fun getDashboard(baseUrl: String, token: String): Result<List<DashboardItem>> {
        return when (val result = dashboardApi.getDashboard(baseUrl, token)) {
            is Result.Success -> {
                // Each response element wraps the real item in its value property; mapNotNull
                // drops every element mapped to null, so the output can be shorter than the
                // response.
                val items = result.value.mapNotNull {
                    when (val item = it.value) {
                        is DashboardItemJson.ChildItemJson -> {
                            ChildItem(Child(item.child.id, item.child.name))
                        }
                        is DashboardItemJson.LocationsItemJson -> {
                            // Each location goes through the networkTransformer's toData
                            // extension, and any it returns null for is dropped, so a
                            // LocationsItem can end up with an empty list.
                            val locations = item.locations.mapNotNull {
                                with(networkTransformer) { it.toData() }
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
