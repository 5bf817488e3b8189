package com.fenralio.parent.model.network

import framework.app.api.util.serializers.DashboardSetSerializer
import framework.app.api.util.serializers.DeviceDetailsSetSerializer
import framework.app.api.util.serializers.DeviceManagementSetSerializer
import framework.app.api.util.serializers.NotificationsSetSerializer
import framework.app.api.util.serializers.RecipeTypeSetSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each set is decoded by its own serializer rather than the default enum one. Being sets, repeated
 * names collapse to one entry.
 */
@Serializable
data class FeaturesJson(
    @Serializable(with = DashboardSetSerializer::class)
    val dashboard: Set<DashboardJson>,
    @Serializable(with = RecipeTypeSetSerializer::class)
    val recipeTypes: Set<RecipeTypeJson>,
    @Serializable(with = DeviceManagementSetSerializer::class)
    val deviceManagement: Set<DeviceManagementJson>,
    @Serializable(with = DeviceDetailsSetSerializer::class)
    val deviceDetails: Set<DeviceDetailsJson>,
    @Serializable(with = NotificationsSetSerializer::class)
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
        /**
         * Shares the wire name "location" with RecipeTypeJson.LOCATION, but they are separate
         * enums and do not compare equal.
         */
        @SerialName("location") LOCATION
    }
}
