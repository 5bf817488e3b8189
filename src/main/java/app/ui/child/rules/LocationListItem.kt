/*
 * Row models for a location list: a LocationRow for each location and a single NoLocationsRow
 * placeholder, each tagged with its RowType.
 */
package app.ui.child.rules

import app.ui.adapter.delegate.AdapterItem

sealed class LocationListItem : AdapterItem<LocationListItem.RowType> {

    enum class RowType {
        NO_LOCATIONS,
        LOCATION
    }

    data class LocationRow(
        val locationId: String,
        val title: String,
        val subtitle: String,
        val isChecked: Boolean
    ) : LocationListItem() {

        /**
         * Adding locationId keeps rows distinct, so two locations with the same id would share a
         * key.
         */
        override val key: String = "${LocationRow::class.java.name}_$locationId"

        override val value: RowType = RowType.LOCATION
    }

    object NoLocationsRow : LocationListItem() {

        override val key: String = NoLocationsRow::class.java.name

        override val value: RowType = RowType.NO_LOCATIONS
    }
}
