package app.navigation

/**
 * Actions of the loading screen's MainActor. The loading screen sends none.
 */
sealed class MainActorAction
