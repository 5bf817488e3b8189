/*
 * Finishes package selection by sending Saved to the parent rule flow.
 */
package app.rules.viewmodel

class PackageSelectionNextAction(private val viewModel: PackageSelectionViewModelActor) {
    suspend operator fun invoke() = viewModel.parentActionChannel.send(RuleEvent.Saved)
}
