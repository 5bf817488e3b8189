/*
 * Lists the actions fed to the wizard's actor: save results, navigation, dismissal, name, location
 * and radius edits, and save or delete taps.
 */
package app.location.wizard.actor

import app.data.model.Result
import app.recipe.Coordinate

sealed class LocationWizardAction {
    /**
     * Carries the outcome of a save request as a Result with no payload.
     */
    data class LocationSavedRetrieved(val result: Result<Unit>) : LocationWizardAction()

    data class NavigatedTo(
        val destinationStack: List<LocationWizardState.NavigationDestination>
    ) : LocationWizardAction()

    object Dismissed : LocationWizardAction()

    data class LocationDescriptionUpdated(
        val name: String,
    ) : LocationWizardAction()

    object SaveTapped : LocationWizardAction()

    object DeleteTapped : LocationWizardAction()

    data class LocationUpdated(val coordinate: Coordinate, val name: String, val address: String) : LocationWizardAction()

    data class RadiusUpdated(val radius: Double) : LocationWizardAction()
}
