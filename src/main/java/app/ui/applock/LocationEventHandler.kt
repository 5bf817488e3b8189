/*
 * Callback that dismisses the stop-device-rules dialog on the dismiss action and ignores every
 * other action.
 */
package app.ui.applock

import app.viewmodel.child.StopDeviceRulesState.StopDeviceRulesAction
import app.viewmodel.child.StopDeviceRulesState.StopDeviceRulesAction.StopDeviceRulesDismiss

internal class LocationEventHandler(private val handler: StopDeviceRulesDialog) :
    Function1<StopDeviceRulesAction, Unit> {

    override fun invoke(action: StopDeviceRulesAction) {
        if (action == StopDeviceRulesDismiss) {
            handler.dismiss()
        }
    }
}
