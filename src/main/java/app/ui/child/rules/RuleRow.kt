/*
 * Models the website rule list as one fixed add-website row plus website rows. A website row's key
 * appends its uniqueId to the class name, so two rows with equal ids get equal keys.
 */
package app.ui.child.rules

import app.ui.adapter.delegate.AdapterItem

sealed class RuleRow : AdapterItem<RuleRow.RowType> {
    enum class RowType {
        ADD_WEBSITE,
        WEBSITE
    }

    object AddWebsiteRow : RuleRow() {
        override val key: String = AddWebsiteRow::class.java.name
        override val value = RowType.ADD_WEBSITE
    }

    data class WebsiteRow(val uniqueId: Long, val title: String, val url: String) : RuleRow() {
        override val key = "${WebsiteRow::class.java.name}_${uniqueId}"
        override val value = RowType.WEBSITE
    }
}
