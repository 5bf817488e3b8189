/*
 * Calls refresh on the fragment's bound view model when invoked.
 */
package app.location.disambiguation

internal class RefreshAction(private val fragment: LocationsFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.binding.viewModel.refresh()
    }
}
