package app.rules.viewmodel

import app.data.model.Result
import app.recipe.AppCategory
import app.recipe.Features
import app.recipe.MotionType
import java.time.DayOfWeek
import java.time.LocalTime

/**
 * Sealed, so a `when` over actions can be exhaustive without an else branch.
 */
sealed class ParentAction {
    /**
     * packages is a Result so a failed lookup can arrive alongside features.
     */
    data class FeaturesAndPackagesRetrieved(
        val features: Features,
        val packages: Result<List<AppCategory>>,
        val allowLocations: Boolean
    ) : ParentAction()

    data class RuleSavedRetrieved(val result: Result<Unit>) : ParentAction()

    /**
     * Carries the whole destination stack, not only the top screen.
     */
    data class NavigatedTo(val destinationStack: List<DeviceRuleWizardState.Destination>) : ParentAction()
    object Cancelled : ParentAction()

    /**
     * Nested sealed class, so all back and close events can be matched together as one branch.
     */
    sealed class BackOrCloseEvent : ParentAction() {
        object DismissRequested : BackOrCloseEvent()
        object DoneRequested : BackOrCloseEvent()
        object BackPressed : BackOrCloseEvent()
        object CloseRequested : BackOrCloseEvent()
    }

    data class MotionCheckedChanged(
        val motionType: MotionType,
        val isChecked: Boolean
    ) : ParentAction()

    object Cleared : ParentAction()

    data class LocationCheckedChanged(val locationId: String, val isChecked: Boolean) : ParentAction()
    object Refreshed : ParentAction()


    data class PackageTouched(val packageType: AppCategory) : ParentAction()
    object Saved : ParentAction()

    data class AppsSelected(val appIdentifiers: List<String>) : ParentAction()

    /**
     * Updated and Removed find an existing website by its id; Created has none yet.
     */
    sealed class WebsiteEvent : ParentAction() {
        data class Created(val url: String, val title: String) : WebsiteEvent()
        data class Updated(val id: Long, val url: String, val title: String) : WebsiteEvent()
        data class Removed(val id: Long) : WebsiteEvent()
    }

    object Started : ParentAction()

    data class AlwaysToggled(
        val isSelected: Boolean
    ) : ParentAction()

    data class DayToggled(
        val dayOfWeek: DayOfWeek,
        val isSelected: Boolean
    ) : ParentAction()

    data class BeginTimeSet(
        val beginLocalTime: LocalTime
    ) : ParentAction()

    data class EndTimeSet(
        val endLocalTime: LocalTime
    ) : ParentAction()

    object Opened : ParentAction()
    data class NameUpdated(val name: String) : ParentAction()
    object Loaded : ParentAction()
    object Stopped : ParentAction()
}
