/*
 * Pushes a ready PackageSelectionState into the view model's state flow when update is called.
 */
package app.rules.viewmodel

internal class PackageSelectionStateUpdater(private val result: PackageSelectionState, private val viewModel: PackageSelectionViewModelActor) {
    fun update() {
        viewModel.state.value = result
    }
}
