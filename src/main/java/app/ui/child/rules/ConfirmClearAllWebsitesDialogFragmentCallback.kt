package app.ui.child.rules

/**
 * Callback interface to notify of dialog results
 */
interface ConfirmClearAllWebsitesDialogFragmentCallback {
    /**
     * Called only from the positive button.
     */
    fun onConfirmed()
    /**
     * Called on every dismissal, including after onConfirmed.
     */
    fun onDismissed()
}
