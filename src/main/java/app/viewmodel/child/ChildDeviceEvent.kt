/*
 * Events for the child device screen. The data classes carry the outcome of a load, refresh or
 * passcode clear. The objects mark a user request, or mark that the one-shot accessibility or
 * alert state has been consumed.
 */
package app.viewmodel.child

import app.data.model.Result
import app.recipe.ChildDeviceInfo
import app.recipe.Features

sealed class ChildDeviceEvent {
    data class ChildDeviceInfoRetrieved(val result: Result<ChildDeviceInfo>) : ChildDeviceEvent()
    data class FeaturesRetrieved(val features: Features) : ChildDeviceEvent()
    data class RefreshDeviceResultRetrieved(val result: Result<Unit>) : ChildDeviceEvent()
    data class ClearPasscodeResultRetrieved(val result: Result<Unit>) : ChildDeviceEvent()
    object RefreshDeviceRequested : ChildDeviceEvent()
    object ClearPasscodeRequested : ChildDeviceEvent()
    object AccessibilityConsumed : ChildDeviceEvent()
    object AlertConsumed : ChildDeviceEvent()
}
