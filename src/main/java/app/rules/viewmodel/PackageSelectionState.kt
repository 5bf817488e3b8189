/*
 * Holds what the package selection screen renders: the category items, whether the top button is
 * Back or Close, and whether next is enabled.
 */
package app.rules.viewmodel

import app.ui.child.rules.PackageSelectionAdapterItem

data class PackageSelectionState(
    val items: List<PackageSelectionAdapterItem>,
    val backCloseButton: BackCloseButton,
    val isNextButtonEnabled: Boolean,
) {
    sealed class BackCloseButton {
        object Back : BackCloseButton()
        object Close : BackCloseButton()
    }

    companion object {
        /**
         * Exposes DEFAULT as a static field to Java callers, with no getter.
         */
        @JvmField
        val DEFAULT = PackageSelectionState(emptyList(), BackCloseButton.Back, false)
    }
}
