package app.viewmodel.child

/**
 * Actions of the allowed-apps screen. Refreshing comes from the 1 s ticker; the others come from
 * the screen's buttons and genre switches.
 */
sealed class ScreenAction {
    object Refreshing : ScreenAction()
    object Cleared : ScreenAction()
    object Dismissed : ScreenAction()
    object Idle : ScreenAction()
    object Ready : ScreenAction()
    data class GenreChecked(val id: String, val isChecked: Boolean) : ScreenAction()
}
