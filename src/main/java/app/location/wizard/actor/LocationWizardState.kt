/*
 * Models the location wizard's state: editing and saving flags, the location builder being filled,
 * and navigation as an Event typed by an action and an optional NavigationStack. The
 * NavigationStack and NavigationDestination types are Parcelable so they can be written into a
 * Bundle and restored.
 */
package app.location.wizard.actor

import android.os.Parcelable
import app.recipe.JamfLocationBuilder
import app.viewmodel.common.Event
import kotlinx.android.parcel.Parcelize

data class LocationWizardState(
    val isEditingLocation: Boolean,
    val locationBuilder: JamfLocationBuilder,
    val isSavingLocation: Boolean,
    val navigation: Event<LocationWizardAction, NavigationStack?>
) {
    sealed class NavigationStack : Parcelable {
        abstract val destinations: List<NavigationDestination>

        @Parcelize
        data class ToLocationSearch(
            val currentDestinationStack: List<NavigationDestination>
        ) : NavigationStack() {
            // The search screen is pushed on top of the current stack
            override val destinations: List<NavigationDestination>
                get() = currentDestinationStack + NavigationDestination.Search
        }

        @Parcelize
        data class NavigateBack(
            val destinationStack: List<NavigationDestination>
        ) : NavigationStack() {
            /**
             * Going back uses the given stack as is, with nothing appended.
             */
            override val destinations: List<NavigationDestination>
                get() = destinationStack
        }
    }

    sealed class NavigationDestination : Parcelable {

        @Parcelize
        object Root : NavigationDestination()

        @Parcelize
        object Search : NavigationDestination()
    }

    companion object {
        /**
         * Starts a new location with a fresh builder, both flags false, and navigation built from
         * null and a NavigatedTo action with an empty destination list.
         */
        val INITIAL_STATE = LocationWizardState(
            isEditingLocation = false,
            locationBuilder = JamfLocationBuilder.create(),
            isSavingLocation = false,
            navigation = Event(null, LocationWizardAction.NavigatedTo(listOf()))
        )
    }
}
