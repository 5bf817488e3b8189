/*
 * Publishes each combined state by writing it into the scanning actor's state value.
 */
package app.addchild.viewmodel

internal class ScanningStateUpdater(val viewModel: QrCodeScanningViewModelActor) {
    suspend operator fun invoke(state: QrCodeScanningState) {
        viewModel.state.value = state
    }
}
