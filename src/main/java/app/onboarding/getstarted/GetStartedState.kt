/*
 * Screen state holding one navigation event whose destination stays null until the actor requests
 * the splash screen.
 */
package app.onboarding.getstarted

import app.viewmodel.common.Event

data class GetStartedState(val navigation: Event<GetStartedAction, Destination?>) {
    companion object {
        val INITIAL = GetStartedState(Event(null, GetStartedAction.Reset))
    }

    sealed class Destination {
        object SplashDestination : Destination()
    }
}
