/*
 * Declares an empty subclass of ChildSetupFragmentBase with only a bare companion object.
 */
package app.ui.applock

class ChildSetupActions : ChildSetupFragmentBase() {
    companion object
}
