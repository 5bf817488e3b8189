/*
 * Sealed set of events for the rule wizard, covering data loads, save results, navigation, back
 * and close requests, motion, location, app and website choices, schedule edits and lifecycle
 * signals. Because the class is sealed, a when over RuleEvent can be exhaustive without an else
 * branch.
 */
package app.rules.viewmodel

import app.data.model.Result
import app.recipe.AppCategory
import app.recipe.Features
import app.recipe.MotionType
import java.time.DayOfWeek
import java.time.LocalTime

sealed class RuleEvent {
    /**
     * packages is a Result, so a failed package lookup still arrives in the same event as the
     * features and the location flag.
     */
    data class FeaturesAndPackagesRetrieved(
        val features: Features,
        val packages: Result<List<AppCategory>>,
        val allowLocations: Boolean
    ) : RuleEvent()

    data class RuleSavedRetrieved(val result: Result<Unit>) : RuleEvent()

    /**
     * Holds the full destination stack, not a single destination.
     */
    data class NavigatedTo(val destinationStack: List<DeviceRuleWizardState.Destination>) : RuleEvent()
    /**
     * Object subtypes carry no data and are singletons, so they match by identity.
     */
    object Cancelled : RuleEvent()

    /**
     * Nested sealed group, so dismiss, done, back and close requests can be matched together with
     * one is-check or one at a time.
     */
    sealed class BackOrCloseEvent : RuleEvent() {
        object DismissRequested : BackOrCloseEvent()
        object DoneRequested : BackOrCloseEvent()
        object BackPressed : BackOrCloseEvent()
        object CloseRequested : BackOrCloseEvent()
    }

    data class MotionCheckedChanged(
        val motionType: MotionType,
        val isChecked: Boolean
    ) : RuleEvent()

    object Cleared : RuleEvent()

    /**
     * Locations are keyed by a String id, while websites below use a Long id.
     */
    data class LocationCheckedChanged(val locationId: String, val isChecked: Boolean) : RuleEvent()
    object Refreshed : RuleEvent()


    data class PackageTouched(val packageType: AppCategory) : RuleEvent()
    object Saved : RuleEvent()

    data class AppsSelected(val appIdentifiers: List<String>) : RuleEvent()

    /**
     * Created has no id yet; Updated and Removed refer to an existing entry by its Long id.
     */
    sealed class WebsiteEvent : RuleEvent() {
        data class Created(val url: String, val title: String) : WebsiteEvent()
        data class Updated(val id: Long, val url: String, val title: String) : WebsiteEvent()
        data class Removed(val id: Long) : WebsiteEvent()
    }

    object Started : RuleEvent()

    data class AlwaysToggled(
        val isSelected: Boolean
    ) : RuleEvent()

    data class DayToggled(
        val dayOfWeek: DayOfWeek,
        val isSelected: Boolean
    ) : RuleEvent()

    data class BeginTimeSet(
        val beginLocalTime: LocalTime
    ) : RuleEvent()

    data class EndTimeSet(
        val endLocalTime: LocalTime
    ) : RuleEvent()

    object Opened : RuleEvent()
    data class NameUpdated(val name: String) : RuleEvent()
    object Loaded : RuleEvent()
    object Stopped : RuleEvent()
}
