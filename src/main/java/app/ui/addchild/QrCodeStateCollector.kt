/*
 * Sends ScanCancelled to the QR code scanning view model's actor channel and suspends until the
 * channel accepts the action.
 */
package app.ui.addchild

import app.addchild.viewmodel.QrCodeScanningAction
import app.addchild.viewmodel.QrCodeScanningViewModel

class QrCodeStateCollector(
    private val host: QrCodeScanningFragmentImpl
) {
    suspend operator fun invoke() {
        val viewModel = host.viewModel
        viewModel.actorChannel.send(QrCodeScanningAction.ScanCancelled)
    }
}
