/*
 * Immutable app lock screen state holding the select-all button text resource, the item rows,
 * whether Done is enabled, and a duration-picker Event.
 */
package app.viewmodel.child

import app.ui.applock.AppLockItems
import app.viewmodel.common.Event
import com.fenralio.parent.R
import java.time.Duration

data class ApplockState2(
    val allButtonTextRes: Int,
    val items: List<AppLockItems>,
    val enableDoneButton: Boolean,
    val showDurationPicker: Event<AllowedAppsAction, Duration?>
) {
    companion object {
        /**
         * Starts with the select-all text, no rows, Done disabled, and a null picker payload
         * paired with AllowedAppsSavedAction.
         */
        val initialState = ApplockState2(R.string.select_all,
            emptyList(),
            enableDoneButton = false,
            Event(null, AllowedAppsAction.AllowedAppsSavedAction))
    }
}
