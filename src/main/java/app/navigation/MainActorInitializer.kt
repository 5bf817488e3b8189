/*
 * Builds a MainState from an optional navigation and an optional error alert, wrapping each in an
 * Event; a null navigation yields NavigatedTo with an empty stack.
 */
package app.navigation

import app.viewmodel.common.Event

class MainActorInitializer {
    suspend operator fun invoke(
        navigation: MainState.NavigationAction?,
        alert: MainState.ErrorAlert?,
    ): MainState {
        val destination = navigation?.destinationStack ?: emptyList()
        return MainState(
            navigation = Event(navigation, MainAction.NavigatedTo(destination)),
            errorAlert = Event(alert, MainAction.BackPressed),
        )
    }
}
