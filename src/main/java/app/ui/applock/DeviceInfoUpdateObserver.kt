/*
 * On AccessibilityEnabledState, announces the device-information-updated string through the
 * fragment's root view. Other states do nothing.
 */
package app.ui.applock

import app.viewmodel.child.ChildDeviceInfoDataState.AccessibilityState
import com.fenralio.parent.R

class DeviceInfoUpdateObserver(private val fragment: DeviceInfoFragment) :
    Function1<AccessibilityState, Unit> {
    override fun invoke(accessibleState: AccessibilityState) {
        if (accessibleState == AccessibilityState.AccessibilityEnabledState) {
            // The fragment's binding must be set at this point, because a null binding throws
            // NullPointerException.
            fragment.binding!!.root.announceForAccessibility(fragment.getString(R.string.device_information_updated))
        }
    }

}
