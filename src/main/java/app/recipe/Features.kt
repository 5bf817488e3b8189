/*
 * Passes five sets of optional feature flags between Android components as a Parcel. writeToParcel
 * writes each set as a count followed by the enum constant names, and FeaturesCreator reads them
 * back in the same fixed order, rebuilding each set with valueOf. The writer and the reader must
 * stay in step: adding, removing or reordering a set means changing both, or later sets read the
 * wrong data.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

/**
 * Encapsulates the sets of optional Features that are available.
 */
data class Features(
    val dashboard: Set<DashboardFeature>,
    val recipeTypes: Set<RecipeType>,
    val deviceManagement: Set<DeviceManagementFeature>,
    val deviceDetails: Set<DeviceDetailsFeature>,
    val notifications: Set<NotificationFeature>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Features> = FeaturesCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Each set is written as its size and then its names, for example dashboard
            // {LOCATIONS, LOGOFF} becomes 2, "LOCATIONS", "LOGOFF". The sets follow in the order
            // dashboard, recipeTypes, deviceManagement, deviceDetails, notifications.
            writeInt(dashboard.size)
            dashboard.onEach { writeString(it.name) }

            writeInt(recipeTypes.size)
            recipeTypes.onEach { writeString(it.name) }

            writeInt(deviceManagement.size)
            deviceManagement.onEach { writeString(it.name) }

            writeInt(deviceDetails.size)
            deviceDetails.onEach { writeString(it.name) }

            writeInt(notifications.size)
            notifications.onEach { writeString(it.name) }
        }
    }

    class FeaturesCreator : Parcelable.Creator<Features> {
        override fun createFromParcel(source: Parcel): Features {
            return with(source) {
                val dashboardFeatures = mutableSetOf<DashboardFeature>().apply {
                    // readInt() is evaluated once to fix the loop bound, and then exactly that
                    // many strings are read. A null string fails on !!, and a name that matches no
                    // constant makes valueOf throw IllegalArgumentException.
                    for (i in 0 until readInt()) {
                        add(DashboardFeature.valueOf(readString()!!))
                    }
                }
                val recipeTypes = mutableSetOf<RecipeType>().apply {
                    for (i in 0 until readInt()) {
                        add(RecipeType.valueOf(readString()!!))
                    }
                }
                val deviceManagementFeatures = mutableSetOf<DeviceManagementFeature>().apply {
                    for (i in 0 until readInt()) {
                        add(DeviceManagementFeature.valueOf(readString()!!))
                    }
                }
                val deviceDetailsFeatures = mutableSetOf<DeviceDetailsFeature>().apply {
                    for (i in 0 until readInt()) {
                        add(DeviceDetailsFeature.valueOf(readString()!!))
                    }
                }
                val notificationFeatures = mutableSetOf<NotificationFeature>().apply {
                    for (i in 0 until readInt()) {
                        add(NotificationFeature.valueOf(readString()!!))
                    }
                }
                // mutableSetOf builds LinkedHashSets, so each set keeps the order in which its
                // names were read.
                Features(
                    dashboardFeatures,
                    recipeTypes,
                    deviceManagementFeatures,
                    deviceDetailsFeatures,
                    notificationFeatures
                )
            }
        }

        /**
         * Returns an array of nulls of the requested size, for the platform to fill.
         */
        override fun newArray(size: Int): Array<Features?> = arrayOfNulls(size)
    }

    /**
     * The optional Dashboard features.
     */
    enum class DashboardFeature {
        /**
         * The constant names are what gets parceled, so renaming a constant makes older parcels
         * fail in valueOf.
         */
        LOCATIONS,
        ADD_CHILD,
        LOGOFF
    }

    /**
     * The optional Recipe Types.
     */
    enum class RecipeType {
        REAL_TIME,
        SCHEDULED,
        LOCATION,
        MOTION,
        AD_HOC
    }

    /**
     * The optional Device Management features.
     */
    enum class DeviceManagementFeature {
        DEVICE_FUNCTIONALITY,
        APP_LOCK,
        APP_CATEGORY,
        APP_BLACKLIST,
        ALLOW_CLEAR_PASSCODE,
        WEB_LOCK
    }

    /**
     * The optional Device Details features.
     */
    enum class DeviceDetailsFeature {
        INVENTORY_INFORMATION,
        CURRENT_LOCATION,
        LOCATION_HISTORY,
        REFRESH
    }

    /**
     * The optional Notifications.
     */
    enum class NotificationFeature {
        LOCATION
    }

}
