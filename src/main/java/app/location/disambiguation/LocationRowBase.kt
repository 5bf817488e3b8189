/*
 * Defines the two kinds of rows in the locations list, a placeholder for no locations and one row
 * per location, each reporting a key and its RowType.
 */
package app.location.disambiguation

import app.ui.adapter.delegate.AdapterItem

sealed class LocationRowBase : AdapterItem<LocationRowBase.RowType> {
    enum class RowType {
        NO_LOCATIONS,
        LOCATION
    }

    object NoLocationsRow : LocationRowBase() {
        /**
         * Only one instance exists, so its class name serves as a fixed key.
         */
        override val key: String = this::class.java.name
        override val value: RowType = RowType.NO_LOCATIONS
    }

    class LocationRow(
        val locationId: String,
        val title: String,
        val subtitle: String
    ) : LocationRowBase() {
        /**
         * The key embeds only locationId, so rows for the same location keep one key even when the
         * title or subtitle changes, while equals below compares all three fields.
         */
        override val key: String = "${this::class.java.name}_$locationId"
        override val value: RowType = RowType.LOCATION

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocationRow) return false

            if (locationId != other.locationId) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = locationId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + subtitle.hashCode()
            return result
        }

        override fun toString(): String =
            "LocationRow(locationId=$locationId, title=$title, subtitle=$subtitle)"
    }
}
