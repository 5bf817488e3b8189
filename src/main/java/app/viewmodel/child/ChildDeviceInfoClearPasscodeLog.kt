/*
 * Supplies the log message for a clear-passcode tap when there is no device info.
 */
package app.viewmodel.child

object ChildDeviceInfoClearPasscodeLog : () -> String {
    override fun invoke(): String =
        "Device info was null, but clear passcode was somehow tapped!"
}
