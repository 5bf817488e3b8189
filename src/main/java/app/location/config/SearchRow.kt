/*
 * Search list items come in two kinds, a current-location row and place rows. Each has a title, a
 * subtitle and an optional icon, and all share the single SEARCH_RESULT view type. Keys identify
 * rows across list updates, while equality and hash cover every displayed field.
 */
package app.location.config

import app.ui.adapter.delegate.AdapterItem
import app.ui.text.ContextualString
import com.fenralio.parent.R

/**
 * A row in the location search results
 */
sealed class SearchRow : AdapterItem<SearchRow.RowType> {

    abstract fun getTitle(): ContextualString

    abstract fun getSubtitle(): String

    abstract fun getIconRes(): Int?

    enum class RowType {
        SEARCH_RESULT
    }

    private val type = RowType.SEARCH_RESULT

    override val value get() = type

    class CurrentLocationRow : SearchRow {

        private val title: ContextualString
        private val subtitle: String

        constructor(title: ContextualString, subtitle: String) {
            this.title = title
            this.subtitle = subtitle
        }

        /**
         * Every current location row has the same key, so the list treats any two of them as the
         * same item.
         */
        private val stableId = CurrentLocationRow::class.java.name

        override val key get() = stableId

        /**
         * Only this row shows an icon, because place rows return null, which makes the adapter
         * hide the icon view.
         */
        override fun getIconRes() = R.drawable.ic_location

        override fun getTitle() = title

        override fun getSubtitle() = subtitle

        override fun equals(other: Any?): Boolean {
            return this === other || (other is CurrentLocationRow && title == other.title && subtitle == other.subtitle)
        }

        override fun hashCode(): Int {
            return title.hashCode() * 31 + subtitle.hashCode()
        }

        override fun toString() = "CurrentLocationRow(title=$title, subtitle=$subtitle)"
    }

    class PlaceRow(val placeId: String, private val title: ContextualString, private val subtitle: String) : SearchRow() {
        /**
         * The key joins the class name with the place id, so rows for one place keep one key.
         */
        private val stableId = "${PlaceRow::class.java.name}_$placeId"

        override val key get() = stableId

        override fun getTitle() = title

        override fun getSubtitle() = subtitle

        override fun getIconRes() = null

        override fun equals(other: Any?) = this === other || (other is PlaceRow &&
                placeId == other.placeId &&
                title == other.title &&
                subtitle == other.subtitle)

        /**
         * The hash is 961·p + 31·t + s from the hashes of the place id, title and subtitle. For
         * p=1, t=2 and s=3 it is 1026, and large values wrap on Int overflow.
         */
        override fun hashCode() = 31 * 31 * placeId.hashCode() + title.hashCode() * 31 + subtitle.hashCode()

        override fun toString() = "PlaceRow(placeId=$placeId, title=$title, subtitle=$subtitle)"
    }
}
