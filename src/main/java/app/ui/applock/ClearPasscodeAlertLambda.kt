/*
 * When it receives AlertOpenState, shows a message dialog with the clear-passcode success text on
 * the fragment's child fragment manager. Every other alert state is ignored.
 */
package app.ui.applock

import app.viewmodel.child.ChildDeviceInfoDataState.AlertState
import app.ui.appbar.MessageDialogFragment
import com.fenralio.parent.R

class ClearPasscodeAlertLambda(private val fragment: DeviceInfoFragment) : (AlertState)->Unit{
    override fun invoke(alert: AlertState) {
        if (alert == AlertState.AlertOpenState){
            MessageDialogFragment.newInstance(fragment.getString( R.string.clear_passcode_success),null).show(fragment.childFragmentManager, "ClearPasscode")
        }
    }
}
