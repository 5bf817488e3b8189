/*
 * Calls hide on the fragment's stopSession view each time it is invoked.
 */
package app.ui.child.rules

class StopSessionAction(private val fragment: WeblockFragmentImpl) : () -> Unit {
    override fun invoke() {
        fragment.requireBinding().stopSession.hide()
    }
}
