package app.rules.viewmodel

import app.ui.text.ContextualString

/**
 * Immutable overview screen state: rule name, an optional device rule text resource, optional when
 * and where text, Save enablement and the close or back button.
 */
data class OverviewState(
        val ruleName: String,
        val selectedDeviceRuleTextRes: Int?, // Resource to the device rule
        val whenText: ContextualString?,
        val whereText: String?,
        val enableSaveButton: Boolean,
        val backCloseButton: BackCloseButton
) {
    sealed class BackCloseButton {
        object Close : BackCloseButton()
        object Back : BackCloseButton()
    }

    companion object {
        /**
         * Blank name, all optional texts null, Save disabled and a Close button.
         */
        val empty = OverviewState(
                "", null, null, null,
                false, BackCloseButton.Close
            )
    }

    /**
     * Written out by hand so that the nested button type prints through its own toString.
     */
    override fun toString(): String {
        return "OverviewState(ruleName=$ruleName, selectedDeviceRuleTextRes=$selectedDeviceRuleTextRes, " +
                "whenText=$whenText, whereText=$whereText, enableSaveButton=$enableSaveButton, " +
                "backCloseButton=$backCloseButton)"
    }
}
