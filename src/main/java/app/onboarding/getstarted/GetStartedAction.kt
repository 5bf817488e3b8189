/*
 * Actions that the get-started screen sends to its actor for handling.
 */
package app.onboarding.getstarted

sealed class GetStartedAction {
    object BackTouched : GetStartedAction()
    object GetStartedTouched : GetStartedAction()
    object ShowSplash : GetStartedAction()
    object Reset : GetStartedAction()
}
