/*
 * Models the two row kinds of a location list as adapter items: one placeholder for having no
 * previous locations, and one row for each previous location.
 */
package app.ui.applock

import app.ui.adapter.delegate.AdapterItem
import app.ui.text.ContextualString

sealed class LocationRow : AdapterItem<LocationRow.RowType> {

    enum class RowType {
        NO_PREVIOUS_LOCATIONS, PREVIOUS_LOCATION
    }

    object NoPreviousLocationsRow : LocationRow() {
        override val key = NoPreviousLocationsRow::class.java.name
        override val value = RowType.NO_PREVIOUS_LOCATIONS
    }

    data class PreviousLocationRow(
        val previousLocationId: String,
        val title: String,
        val subtitle: ContextualString?
    ) : LocationRow() {
        /**
         * Example: id "7" gives the key app.ui.applock.LocationRow$PreviousLocationRow_7, so rows
         * are told apart only by id, and two rows with the same id share a key.
         */
        override val key =
            "${PreviousLocationRow::class.java.name}_$previousLocationId"
        override val value = RowType.PREVIOUS_LOCATION
    }
}
