/*
 * Value state for a rule screen: rows to show, whether the corner button is back or close, whether
 * clear-all is enabled, and a dialog request wrapped in Event.
 */
package app.rules.viewmodel

import app.ui.child.rules.RuleRow
import app.viewmodel.common.Event

data class WeblockState(
    val items: List<RuleRow>,
    val backCloseButton: WeblockState.BackCloseButton,
    val enableClearAllButton: Boolean,
    val launchDialog: Event<MotionSelectionAction, WeblockState.DialogAction?>
) {
    companion object {
        /**
         * JvmField exposes DEFAULT to Java as a static field rather than through a getter.
         */
        @JvmField
        val DEFAULT: WeblockState = WeblockState(
            items = emptyList(),
            backCloseButton = BackCloseButton.BackButton,
            enableClearAllButton = false,
            launchDialog = Event(valueConsumedAction = MotionSelectionAction.SyncRequested,
                value = null))
    }
    sealed class BackCloseButton {
        object BackButton : BackCloseButton()
        object CloseButton : BackCloseButton()
    }
    sealed class DialogAction {
        object NoDialog : DialogAction()
        /**
         * The nullable id lets this action also describe a website that has no id.
         */
        data class UpdateWebsite(val id: Long?, val title: String, val url: String) : DialogAction()
    }

}
