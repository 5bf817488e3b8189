/*
 * User actions on the motion selection screen. Requests that carry no arguments are singleton
 * objects, and website edits are data classes that carry their values.
 */
package app.rules.viewmodel

sealed class MotionSelectionAction {
    object BackRequested : MotionSelectionAction()
    object RefreshRequested : MotionSelectionAction()
    object CancelRequested : MotionSelectionAction()
    object DismissRequested : MotionSelectionAction()
    object ReloadRequested : MotionSelectionAction()

    object SyncRequested : MotionSelectionAction()

    object SaveRequested : MotionSelectionAction()

    /**
     * Unlike removal and touch, id is nullable here, so a change can arrive without an id.
     */
    data class WebsiteChanged(val id: Long?, val title: String, val url: String) : MotionSelectionAction()
    data class WebsiteRemoved(val id: Long) : MotionSelectionAction()
    data class WebsiteTouched(val id: Long, val title: String, val url: String) : MotionSelectionAction()
}
