package app.ui.addchild

import app.addchild.viewmodel.QrCodeScanningAction
import app.addchild.viewmodel.QrCodeScanningViewModel

class QrCodeStateCollector(
    private val host: QrCodeScanningFragmentOuter
) {
    suspend operator fun invoke() {
        // Throws ClassCastException if the owner's view model is not a QrCodeScanningViewModel.
        val viewModel = host.owner.viewModel as QrCodeScanningViewModel
        viewModel.actorChannel.send(QrCodeScanningAction.ScanCancelled)
    }
}
