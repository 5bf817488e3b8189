package app.viewmodel.child

import app.ui.applock.ListRow2
import app.viewmodel.common.Event
import com.fenralio.parent.R
import java.time.Duration

data class ApplockState(
    val allButtonTextRes: Int,
    val items: List<ListRow2>,
    val enableDoneButton: Boolean,
    val showDurationPicker: Event<AllowedAppsAction, Duration>
) {
    companion object {
        /**
         * Select-all label, no rows, Done disabled, and a duration-picker event with no value.
         */
        val initialState = ApplockState(R.string.select_all,
            emptyList(),
            enableDoneButton = false,
            Event(null, AllowedAppsAction.AllowedAppsSavedAction))
    }
}
