/*
 * Models app-list rows for a delegate adapter; each AppRow carries a name, a checked state and an
 * icon that is a network URL, a local resource or the default.
 */
package app.ui.applock

import app.ui.adapter.delegate.AdapterItem

sealed class AppListItem : AdapterItem<AppListItem.RowType> {
    enum class RowType { APP }

    data class AppRow(
        val uniqueId: String,
        val appName: String,
        val icon: RowIcon,
        val isChecked: Boolean
    ) : AppListItem() {

        private val type: RowType = RowType.APP
        /**
         * For uniqueId "a" the key is the AppRow class name followed by "_a".
         */
        private val rowKey = "${AppRow::class.java.name}_${uniqueId}"

        override val key: String get() = rowKey

        override val value: RowType get() = type

        sealed class RowIcon {
            data class Network(val iconUrl: String) : RowIcon()
            data class Local(val fallBackIcon: Int) : RowIcon()
            object DefaultIcon : RowIcon()
        }
    }
}
