/*
 * Shows an error dialog for a MainState.ErrorAlert, turning its title and message resource ids
 * into strings through the activity and showing the dialog on the activity's fragment manager.
 */
package app.base.ui

import app.navigation.MainState
import app.ui.appbar.MessageDialogFragment
import kotlin.jvm.internal.Lambda

/**
 * Presents a generic error dialog to the user.
 */
class ErrorAlertHandler(val activity: MainActivityImpl) :
    Lambda<Unit>(1), (MainState.ErrorAlert) -> Unit {
    override fun invoke(alert: MainState.ErrorAlert) {
        // Because of this tag check, a new alert is dropped while a fragment tagged ErrorAlert is
        // still found.
        if (activity.supportFragmentManager.findFragmentByTag(
                "ErrorAlert") == null) {
            MessageDialogFragment.newInstance(
                    activity.getString(alert.messageRes),
                    activity.getString(alert.titleRes))
                .show(
                    activity.supportFragmentManager,
                    "ErrorAlert")
        }
    }
}
