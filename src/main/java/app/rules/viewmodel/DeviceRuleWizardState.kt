/*
 * Holds the immutable state of a multi-step rule wizard: the recipe being edited, a package item,
 * the app categories to pick from, a navigation event and a saving flag. Navigation is expressed
 * as NavigationAction values, and each one yields the full stack of Destination screens to show.
 * The "NavigateTo" objects replace the stack with a single screen. The "To" classes append one
 * screen to a stack the caller passes in, and NavigateBack returns its given stack unchanged.
 * Actions and destinations implement Parcelable through @Parcelize, so they can be written to a
 * Parcel.
 */
package app.rules.viewmodel

import android.os.Parcelable
import app.recipe.AppCategory
import app.recipe.PackageItem
import app.viewmodel.common.Event
import com.fenralio.parent.model.datalayer.Recipe
import kotlinx.parcelize.Parcelize

data class DeviceRuleWizardState(
    val recipe: Recipe.NonRealtimeRecipe?,
    val recipeBuilder: PackageItem?,
    val packages: List<AppCategory>,
    val navigation: Event<RuleEvent, NavigationAction?>,
    val isSavingRule: Boolean,
) {

    companion object {
        /**
         * Starting state with no recipe, no package item, an empty category list and saving off;
         * its Event is built from null and a RuleEvent.NavigatedTo carrying an empty list.
         */
        val INITIAL = DeviceRuleWizardState(
            recipe = null,
            recipeBuilder = null,
            packages = emptyList(),
            navigation = Event(
                null,
                RuleEvent.NavigatedTo(emptyList()),
            ),
            isSavingRule = false,
        )
    }

    sealed class NavigationAction : Parcelable {
        /**
         * The whole destination stack that results from the action, not just the new screen; each
         * getter builds its list again on every read.
         */
        abstract val destinations: List<Destination>

        @Parcelize
        object NavigateToStart : NavigationAction() {
            override val destinations: List<Destination>
                get() = listOf(Destination.Start)
        }

        @Parcelize
        object NavigateToMotion : NavigationAction() {
            override val destinations: List<Destination>
                get() = listOf(Destination.MotionSelection)
        }

        @Parcelize
        data class ToMotionSelection(val currentDestinationStack: List<Destination>) : NavigationAction() {
            override val destinations: List<Destination>
                get() = currentDestinationStack + Destination.MotionSelection
        }

        @Parcelize
        object NavigateToLocation : NavigationAction() {
            override val destinations: List<Destination>
                get() = listOf(Destination.LocationSelection)
        }

        @Parcelize
        data class ToLocationSelection(val currentDestinationStack: List<Destination>) : NavigationAction() {
            override val destinations: List<Destination>
                get() = currentDestinationStack + Destination.LocationSelection
        }

        @Parcelize
        object NavigateToPackage : NavigationAction() {
            override val destinations: List<Destination>
                get() = listOf(Destination.PackageSelection)
        }

        @Parcelize
        data class ToPackageSelection(val currentDestinationStack: List<Destination>) : NavigationAction() {
            override val destinations: List<Destination>
                get() = currentDestinationStack + Destination.PackageSelection
        }

        @Parcelize
        object NavigateToApp : NavigationAction() {
            override val destinations: List<Destination>
                get() = listOf(Destination.AppSelection)
        }

        @Parcelize
        data class ToAppSelection(val currentDestinationStack: List<Destination>) : NavigationAction() {
            override val destinations: List<Destination>
                get() = currentDestinationStack + Destination.AppSelection
        }

        @Parcelize
        object NavigateToWeblock : NavigationAction() {
            override val destinations: List<Destination>
                get() = listOf(Destination.Weblock)
        }

        @Parcelize
        data class ToWeblock(val currentDestinationStack: List<Destination>) : NavigationAction() {
            override val destinations: List<Destination>
                get() = currentDestinationStack + Destination.Weblock
        }

        @Parcelize
        object NavigateToDateTime : NavigationAction() {
            override val destinations: List<Destination>
                get() = listOf(Destination.DateTimeSelection)
        }

        @Parcelize
        data class ToDateTimeSelection(val currentDestinationStack: List<Destination>) : NavigationAction() {
            override val destinations: List<Destination>
                get() = currentDestinationStack + Destination.DateTimeSelection
        }

        @Parcelize
        object NavigateToOverview : NavigationAction() {
            override val destinations: List<Destination>
                get() = listOf(Destination.Overview)
        }

        @Parcelize
        data class ToOverview(val currentDestinationStack: List<Destination>) : NavigationAction() {
            override val destinations: List<Destination>
                get() = currentDestinationStack + Destination.Overview
        }

        @Parcelize
        data class NavigateBack(val destinationStack: List<Destination>) : NavigationAction() {
            override val destinations: List<Destination>
                get() = destinationStack
        }
    }

    /**
     * Stateless screen markers; because they are objects, comparing destinations in a stack
     * depends only on which screen they are.
     */
    sealed class Destination : Parcelable {
        @Parcelize
        object Start : Destination()

        @Parcelize
        object MotionSelection : Destination()

        @Parcelize
        object LocationSelection : Destination()

        @Parcelize
        object PackageSelection : Destination()

        @Parcelize
        object Weblock : Destination()

        @Parcelize
        object AppSelection : Destination()

        @Parcelize
        object DateTimeSelection : Destination()

        @Parcelize
        object Overview : Destination()
    }
}
