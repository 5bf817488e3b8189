/*
 * Immutable UI state for the child device screen, with a companion starting value: no features,
 * loading with no data, both progress flags off, and the accessibility and alert events holding a
 * null state paired with their Consumed event.
 */
package app.viewmodel.child

import android.os.Parcelable
import app.data.model.LoadState
import app.recipe.ChildDeviceInfo
import app.recipe.Features
import app.viewmodel.common.Event
import kotlinx.android.parcel.Parcelize

data class ChildDeviceInfoDataState(
    val features: Features?,
    val childDeviceInfoDataStatus: LoadState<ChildDeviceInfo>,
    val showRefreshingDeviceInfo: Boolean,
    val isClearingPasscode: Boolean,


    val accessibility: Event<ChildDeviceEvent, AccessibilityState?>,

    val alert: Event<ChildDeviceEvent, AlertState?>,
) {
    /**
     * Parcelable so the one-shot state can be saved and restored; its only member is a single
     * object with no fields.
     */
    sealed class AccessibilityState : Parcelable {
        @Parcelize
        object AccessibilityEnabledState : AccessibilityState()
    }

    sealed class AlertState : Parcelable {
        @Parcelize
        object AlertOpenState : AlertState()
    }

    companion object {
        val initial: ChildDeviceInfoDataState =
            ChildDeviceInfoDataState(
                null,
                LoadState.Loading(null),
                false,
                false,
                Event(null, ChildDeviceEvent.AccessibilityConsumed),
                Event(null, ChildDeviceEvent.AlertConsumed)
            )
    }
}
