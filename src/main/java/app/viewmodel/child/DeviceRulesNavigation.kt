/*
 * Navigation targets for the device rules screens; the only target is dismissal.
 */
package app.viewmodel.child

sealed class DeviceRulesNavigation {
    object DeviceRulesDismiss : DeviceRulesNavigation()
}
