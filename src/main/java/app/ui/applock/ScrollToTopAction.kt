/*
 * Callback that invalidates the fragment's list item decorations when invoked.
 */
package app.ui.applock

open class ScrollToTopAction(private val fragment: DeviceRulesFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.binding!!.recyclerView.invalidateItemDecorations()
    }
}
