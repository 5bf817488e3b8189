/*
 * Builds the app-lock screen state from a duration, a map of app rules and a total duration. The
 * duration becomes a localized hours-and-minutes label, and each rule becomes a row marked allowed
 * or disallowed. The actor then checks those rows to pick the select-all label and to decide
 * whether Done is enabled.
 */
package app.viewmodel.child

import app.recipe.AppRule
import app.ui.applock.AppLockItems
import app.ui.text.ContextualQuantityStringResource
import app.ui.text.ContextualString
import app.ui.text.ContextualVarargsStringResource
import app.viewmodel.common.Event
import com.fenralio.parent.R
import java.time.Duration

internal fun applockDurationCombiner(duration: Duration, appLockMap: Map<String, AppRule>?, totalDuration: Duration?, actor: AppLockActor): ApplockState2 {
    val appLockRuleList = appLockMap?.values?.toList()
    val hours = duration.toHours().toInt()
    // Minutes are what is left after the whole hours, so 90 minutes gives hours 1 and minutes 30.
    val minutes = duration.minusHours(hours.toLong()).toMinutes().toInt()
    // Whole hours alone or minutes alone get the short format, while mixed values and zero use the
    // combined hours-and-minutes format.
    val durationStringResource: ContextualString = when {
        hours > 0 && minutes == 0 -> ContextualVarargsStringResource(R.string.time_format, hours, ContextualQuantityStringResource(R.plurals.hours, hours))
        hours == 0 && minutes > 0 -> ContextualVarargsStringResource(R.string.time_format, minutes, ContextualQuantityStringResource(R.plurals.minutes, minutes))
        else -> ContextualVarargsStringResource(R.string.hour_minutes, hours, ContextualQuantityStringResource(R.plurals.hours, hours), minutes, ContextualQuantityStringResource(R.plurals.minutes, minutes))
    }
    // A null map gives an empty list, so the description and duration rows do not appear either.
    val applockAdapterItems = appLockRuleList?.map { rule ->
        AppLockItems.AppRow(rule.id, rule.name, rule.iconUrl, when (rule) {
            is AppRule.AllowedApp -> true
            is AppRule.DisallowedApp -> false
        })
    }
        ?.let { appList ->
            listOf<AppLockItems>(AppLockItems.Description) +
                    AppLockItems.SectionHeader(R.string.set_duration) +
                    AppLockItems.SetDuration(durationStringResource) +
                    appList
        } ?: listOf()

    val tapTextResource = with(actor.hasCheckedApps(applockAdapterItems)){
        when (this) {
            true -> R.string.deselect_all
            false -> R.string.select_all
        }
    }

    val hasCheckedApps = actor.hasCheckedApps(applockAdapterItems)

    // The event pairs the total duration with the saved action.
    val completionEvent = Event<AllowedAppsAction, Duration?>(totalDuration, AllowedAppsAction.AllowedAppsSavedAction)

    return ApplockState2(
        allButtonTextRes = tapTextResource,
        items = applockAdapterItems,
        enableDoneButton = hasCheckedApps,
        showDurationPicker = completionEvent
    )
}
