/*
 * An empty HostFragmentBase subclass with an empty companion object.
 */
package app.ui.applock

class DeviceRestrictionsBase : HostFragmentBase() {
    companion object
}
