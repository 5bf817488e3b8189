/*
 * Rows of the app lock list, each tagged with a ViewType that picks its layout and a string key
 * built from its class name.
 */
package app.ui.applock

import app.ui.adapter.delegate.AdapterItem
import app.ui.text.ContextualString

sealed class AppLockItems : AdapterItem<AppLockItems.ViewType> {

    enum class ViewType {
        DESCRIPTION, SECTION_HEADER, SET_DURATION, APP
    }

    object Description : AppLockItems() {
        override val key = this::class.java.name
        override val value = ViewType.DESCRIPTION
    }

    data class SectionHeader(val headerTextRes: Int) : AppLockItems() {
        /**
         * Headers are told apart only by their text resource, so two headers with the same
         * resource share one key.
         */
        override val key = this::class.java.name + "_" + headerTextRes
        override val value = ViewType.SECTION_HEADER
    }

    data class SetDuration(val text: ContextualString) : AppLockItems() {
        override val key = this::class.java.name
        override val value = ViewType.SET_DURATION
    }

    data class AppRow(
        val uniqueId: String,
        val appName: String,
        val iconUrl: String,
        val isChecked: Boolean
    ) : AppLockItems() {
        /**
         * The key uses uniqueId alone, so rows for id "abc" get the same key whether isChecked is
         * true or false.
         */
        override val key = this::class.java.name + "_" + uniqueId
        override val value = ViewType.APP
    }
}
