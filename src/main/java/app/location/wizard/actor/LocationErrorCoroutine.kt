/*
 * Turns a location error into a readable message and sends it to the main channel as a
 * ShowErrorMessage action.
 */
package app.location.wizard.actor

import app.navigation.MainAction
import app.util.toErrorMessage

class LocationErrorCoroutine(
    private val error: Throwable,
    private val actor: LocationSearchViewModelActor
) {
    suspend operator fun invoke() {
        actor.mainActionChannel.send(MainAction.ShowErrorMessage(error.toErrorMessage()))
    }
}
