/*
 * Adapts a suspending barcode scanner to CameraX's blocking analyzer callback by running each
 * frame's scan to completion on the analysis thread.
 */
package app.ui.addchild

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CancellationException

class BarcodeImageAnalyzer(
    private val scanner: BarcodeFrameAnalyzer
) : ImageAnalysis.Analyzer {

    override fun analyze(imageProxy: ImageProxy) {
        try {
            runBlocking {
                scanner.invoke(imageProxy)
            }
        } catch (e: CancellationException) {
            // a cancelled analysis is dropped; the frame is still closed below
        } finally {
            // This runs after success, after cancellation or after any other exception, so the
            // frame is always closed.
            imageProxy.close()
        }
    }
}
