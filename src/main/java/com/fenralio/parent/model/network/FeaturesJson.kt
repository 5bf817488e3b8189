/*
 * Holds the feature groups the app receives as JSON: five named groups, each a set of enum values
 * whose wire strings come from @SerialName. Each group is decoded by the custom serializer named
 * on its property rather than the default set serializer, and each enum is nested so every group
 * keeps its own value space.
 */
package com.fenralio.parent.model.network

import app.network.serializers.DashboardListSerializer
import app.network.serializers.DeviceDetailsListSerializer
import app.network.serializers.DeviceManagementListSerializer
import app.network.serializers.NotificationsListSerializer
import app.network.serializers.RecipeTypeListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so all five keys are required and a payload missing any of them
 * fails to decode.
 */
@Serializable
data class FeaturesJson(
    @Serializable(with = DashboardListSerializer::class)
    val dashboard: Set<DashboardJson>,
    @Serializable(with = RecipeTypeListSerializer::class)
    val recipeTypes: Set<RecipeTypeJson>,
    @Serializable(with = DeviceManagementListSerializer::class)
    val deviceManagement: Set<DeviceManagementJson>,
    @Serializable(with = DeviceDetailsListSerializer::class)
    val deviceDetails: Set<DeviceDetailsJson>,
    @Serializable(with = NotificationsListSerializer::class)
    val notifications: Set<NotificationsJson>
) {
    @Serializable
    enum class DashboardJson {
        @SerialName("locations") LOCATIONS,
        @SerialName("addChild") ADD_CHILD,
        @SerialName("logoff") LOGOFF
    }

    @Serializable
    enum class RecipeTypeJson {
        @SerialName("realTime") REAL_TIME,
        @SerialName("scheduled") SCHEDULED,
        /**
         * This LOCATION is separate from NotificationsJson.LOCATION even though both use the wire
         * string location, since each enum is decoded on its own.
         */
        @SerialName("location") LOCATION,
        @SerialName("motion") MOTION,
        @SerialName("adHoc") AD_HOC
    }

    @Serializable
    enum class DeviceManagementJson {
        @SerialName("deviceFunctionality") DEVICE_FUNCTIONALITY,
        @SerialName("appLock") APP_LOCK,
        @SerialName("appCategory") APP_CATEGORY,
        @SerialName("appBlacklist") APP_BLACKLIST,
        @SerialName("allowClearPasscode") ALLOW_CLEAR_PASSCODE,
        @SerialName("webLock") WEB_LOCK
    }

    @Serializable
    enum class DeviceDetailsJson {
        @SerialName("inventoryInformation") INVENTORY_INFORMATION,
        @SerialName("currentLocation") CURRENT_LOCATION,
        @SerialName("locationHistory") LOCATION_HISTORY,
        @SerialName("refresh") REFRESH
    }

    @Serializable
    enum class NotificationsJson {
        @SerialName("location") LOCATION
    }
}
