/*
 * Forwards a touched package's type to the parent rule flow as a PackageTouched event.
 */
package app.rules.viewmodel

class PackageTouchedAction(
    private val viewModel: PackageSelectionViewModelActor,
    private val packageItem: PackageEvent.PackageTouched
) {
    suspend operator fun invoke() = viewModel.parentActionChannel.send(RuleEvent.PackageTouched(packageItem.packageType))
}
