/*
 * Defines the settings row models. Each subclass fixes its ItemType in value and builds key from
 * its class name plus its identifying fields.
 */
package app.settings.ui

import app.recipe.SettingsTokenEntry
import app.ui.adapter.delegate.AdapterItem

sealed class SettingsItem : AdapterItem<SettingsItem.ItemType> {

    enum class ItemType {

        SECTION_HEADER,
        INFORMATION_BUTTON,
        TOKEN_ENTRY,
        VERSION
    }

    data class SectionHeader(
        val headerText: Int
    ) : SettingsItem() {

        /**
         * For example, headerText 5 gives the key "app.settings.ui.SettingsItem$SectionHeader_5".
         * key is declared in the body, so data-class equality ignores it.
         */
        override val key = "${SectionHeader::class.java.name}_$headerText"
        override val value: ItemType = ItemType.SECTION_HEADER
    }

    data class InformationButton(
        val name: Int,
        val highlight: Boolean = false,
        val informationType: Command
    ) : SettingsItem() {

        /**
         * Only name goes into the key, so two buttons with the same name but a different highlight
         * or informationType share a key.
         */
        override val key = "${InformationButton::class.java.name}_$name"
        override val value: ItemType = ItemType.INFORMATION_BUTTON
    }

    data class TokenEntry(
        val displayText: String,
        val settingsTokenEntry: SettingsTokenEntry
    ) : SettingsItem() {

        /**
         * baseUrl and token are joined by a newline after the class name.
         */
        override val key = "${TokenEntry::class.java.name}_${settingsTokenEntry.baseUrl}\n${settingsTokenEntry.token}"
        override val value: ItemType = ItemType.TOKEN_ENTRY
    }

    data class VersionItem(
        val version: String
    ) : SettingsItem() {

        override val key = "${VersionItem::class.java.name}_$version"
        override val value: ItemType = ItemType.VERSION
    }
}
