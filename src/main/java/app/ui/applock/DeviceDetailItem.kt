/*
 * Describes the rows of a device-detail list as one sealed hierarchy. Each row carries a string
 * key and a DeviceDetailItemType value through AdapterItem. Rows hold display data that is already
 * resolved, such as text and colour resource ids, colour ints and fill percentages. The two action
 * buttons share one row type and differ only by their text and colour resources.
 */
package app.ui.applock

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.recipe.NamedLocationMarker
import app.ui.adapter.delegate.AdapterItem
import app.ui.text.ContextualString
import com.fenralio.parent.R

sealed class DeviceDetailItem : AdapterItem<DeviceDetailItem.DeviceDetailItemType> {
    /**
     * Each subclass maps to its own constant, except the two action buttons, which both map to
     * ACTION_BUTTON.
     */
    enum class DeviceDetailItemType {
        SECTION_HEADER,
        ACTION_BUTTON,
        DEVICE_INFO,
        LAST_REPORTED_LOCATION,
        NO_REPORTED_LOCATION,
        LOCATION_HISTORY,
    }

    data class SectionHeader(
            val headerText: ContextualString,
    ) : DeviceDetailItem() {
        /**
         * The key includes headerText's string form, so headers with different text get different
         * keys. Key and value are declared in the class body, so the data class's equals ignores
         * them.
         */
        override val key: String = "${SectionHeader::class.java.name}_$headerText"
        override val value: DeviceDetailItemType = DeviceDetailItemType.SECTION_HEADER
    }

    sealed class ActionButtonItem(
            @StringRes val textRes: Int,
            @ColorRes val colorRes: Int,
    ) : DeviceDetailItem() {
        /**
         * The key starts with ActionButtonItem's own name, not the subclass's name. The two
         * buttons are therefore told apart only by textRes, for example update_device_information
         * versus clear_passcode.
         */
        override val key: String = "${ActionButtonItem::class.java.name}_$textRes"
        override val value: DeviceDetailItemType = DeviceDetailItemType.ACTION_BUTTON

        /**
         * These are abstract so each subclass declares them in its constructor. That way its
         * data-class equals compares the loading and enabled state.
         */
        abstract val isLoading: Boolean
        abstract val isEnabled: Boolean

        data class RefreshDeviceInformation(
                override val isLoading: Boolean,
                override val isEnabled: Boolean
        ) :
                ActionButtonItem(
                        R.string.update_device_information,
                        R.color.colorPrimary,
                )

        data class ClearPasscode(
                override val isLoading: Boolean,
                override val isEnabled: Boolean
        ) :
                ActionButtonItem(
                        R.string.clear_passcode,
                        R.color.utility_red,
                )
    }

    data class DeviceInfo(
            val title: ContextualString,
            val subtitle: String,
            val storageDetails: ContextualString,
            val storageFillPercentage: Float,
            @ColorInt val storageBarColor: Int,
            val batteryDetails: ContextualString,
            val batteryFillPercentage: Float,
            @ColorInt val batteryBarColor: Int,
    ) : DeviceDetailItem() {
        /**
         * The key is only the class name, so any two DeviceInfo instances share one key whatever
         * their data. The same is true of LastReportedLocation, NoReportedLocation and
         * ViewLocationHistory.
         */
        override val key: String = DeviceInfo::class.java.name
        override val value: DeviceDetailItemType = DeviceDetailItemType.DEVICE_INFO
    }

    data class LastReportedLocation(
            val locationMarker: NamedLocationMarker,
            val radius: Double,
    ) :
            DeviceDetailItem() {
        override val key: String = LastReportedLocation::class.java.name
        override val value: DeviceDetailItemType =
                DeviceDetailItemType.LAST_REPORTED_LOCATION
    }

    /**
     * It carries no data, so a single shared instance serves as the row.
     */
    object NoReportedLocation : DeviceDetailItem() {
        override val key: String = NoReportedLocation::class.java.name
        override val value: DeviceDetailItemType =
                DeviceDetailItemType.NO_REPORTED_LOCATION
    }

    object ViewLocationHistory : DeviceDetailItem() {
        override val key: String = ViewLocationHistory::class.java.name
        override val value: DeviceDetailItemType = DeviceDetailItemType.LOCATION_HISTORY
    }
}
