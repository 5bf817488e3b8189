package app.ui.applock

class ChildSetupActions : ChildSetupActionsBase() {
    /**
     * The empty companion lets extension members be declared on ChildSetupActions.Companion.
     */
    companion object
}
