/*
 * Connects the camera to the QR code scanning view model. Each barcode list from the controller's
 * preview-backed scan is wrapped as a BarcodesScanned action. Actions are dropped while a
 * RegisterChild fragment is attached, then passed through the host's filterIsResumed and sent into
 * the view model's actor channel. Each stage is a hand-written Flow whose collector forwards to
 * the next, so nothing runs until invoke's terminal collect starts the chain. Invoke then suspends
 * for as long as the camera flow keeps emitting. The host's binding must be non-null when invoke
 * starts.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.ui.addchild

import androidx.camera.view.PreviewView
import app.addchild.viewmodel.QrCodeScanningAction
import app.addchild.viewmodel.QrCodeScanningViewModel
import androidx.camera.lifecycle.ProcessCameraProvider
import com.fenralio.parent.ui.addchild.overlay.GraphicOverlayView
import com.google.mlkit.vision.barcode.Barcode
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class QrCodeCameraSetup(
    private val host: QrCodeScanningFragmentImpl,
    private val cameraProvider: ProcessCameraProvider
) {
    suspend operator fun invoke() {
        val controller: AddChildCameraController = host.barcodeScanningController
        // This throws if the binding is already null. Both views are read once, before scanning
        // starts.
        val cameraPreview: PreviewView = host.binding!!.cameraPreview
        val graphicOverlay: GraphicOverlayView = host.binding!!.graphicOverlay

        val barcodes: Flow<List<Barcode>> =
            with(controller) { cameraProvider.scanBarcodesWithPreview(host, cameraPreview, graphicOverlay) }

        val resultFlow = CameraResultFlow(barcodes)

        val gatedFlow = ChildFragmentCheckFlow(resultFlow, host)

        // The RegisterChild check runs on each emission before filterIsResumed. onEach with an
        // empty collect is what drives the whole chain.
        with(host) { gatedFlow.filterIsResumed() }
            .onEach(BarcodeResultStore(host)::invoke)
            .collect()
    }

    private class CameraResultFlow(
        private val source: Flow<List<Barcode>>
    ) : Flow<QrCodeScanningAction.BarcodesScanned> {
        override suspend fun collect(collector: FlowCollector<QrCodeScanningAction.BarcodesScanned>) {
            source.collect(CameraResultMapper(collector))
        }

        private class CameraResultMapper(
            private val downstream: FlowCollector<QrCodeScanningAction.BarcodesScanned>
        ) : FlowCollector<List<Barcode>> {
            override suspend fun emit(value: List<Barcode>) {
                downstream.emit(QrCodeScanningAction.BarcodesScanned(value))
            }
        }
    }

    private class ChildFragmentCheckFlow(
        private val source: Flow<QrCodeScanningAction.BarcodesScanned>,
        private val host: QrCodeScanningFragmentImpl
    ) : Flow<QrCodeScanningAction.BarcodesScanned> {
        override suspend fun collect(collector: FlowCollector<QrCodeScanningAction.BarcodesScanned>) {
            source.collect(ChildFragmentCheckCollector(collector, host))
        }

        private class ChildFragmentCheckCollector(
            private val downstream: FlowCollector<QrCodeScanningAction.BarcodesScanned>,
            private val host: QrCodeScanningFragmentImpl
        ) : FlowCollector<QrCodeScanningAction.BarcodesScanned> {
            override suspend fun emit(value: QrCodeScanningAction.BarcodesScanned) {
                // Scans are dropped while a "RegisterChild" child fragment is attached
                if (host.childFragmentManager.findFragmentByTag("RegisterChild") == null) {
                    downstream.emit(value)
                }
            }
        }
    }

    private class BarcodeResultStore(
        private val host: QrCodeScanningFragmentImpl
    ) {
        suspend operator fun invoke(value: QrCodeScanningAction.BarcodesScanned) {
            val viewModel = host.viewModel
            // Send suspends while the channel cannot accept the action, which holds back the
            // upstream camera flow.
            viewModel.actorChannel.send(value)
        }
    }
}
