/*
 * Gives callers the camera provider and a flow of QR codes found in the live camera feed. The
 * provider future is created once, lazily, and awaited on each request. scanBarcodesWithPreview is
 * an extension on that provider, so callers get it from getCameraProvider first. It binds a
 * preview and an image-analysis use case to the lifecycle, and each frame's analyzer sends barcode
 * lists into the flow's producer scope.
 */
package app.ui.addchild

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.coroutines.DispatcherProvider
import com.fenralio.parent.ui.addchild.overlay.GraphicOverlayView
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.tasks.await

class DefaultBarcodeScanningController(
    context: Context,
    val dispatchers: DispatcherProvider
) : AddChildCameraController {

    /**
     * The context is first used when this future is created, and every later call awaits the same
     * future.
     */
    private val cameraProviderLazy: Lazy<ListenableFuture<ProcessCameraProvider>> = lazy {
        ProcessCameraProvider.getInstance(context)
    }

    private val scannerOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build()

    /**
     * The options limit detection to QR codes, so other barcode formats in view are never
     * reported.
     */
    val scanner: BarcodeScanner = BarcodeScanning.getClient(scannerOptions)

    override suspend fun getCameraProvider(): ProcessCameraProvider =
        cameraProviderLazy.value.await()

    override fun ProcessCameraProvider.scanBarcodesWithPreview(
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView,
        graphicOverlayView: GraphicOverlayView
    ): Flow<List<Barcode>> = callbackFlow {
        this@scanBarcodesWithPreview.run {
            val previewUseCase = Preview.Builder().build().also {
                it.setSurfaceProvider(previewView.surfaceProvider)
            }

            val cameraSelector = CameraSelector.Builder().build()

            // Sets the requested resolution for the captured images
            val imageAnalysisRequestedSize = Size(1280, 720)

            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so slow
            // detection never builds a queue of stale frames.
            val imageAnalysisUseCase = ImageAnalysis.Builder()
                .setTargetResolution(imageAnalysisRequestedSize)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .apply {
                    // Frame analysis runs on the default coroutine dispatcher, wrapped as an
                    // Executor, not on the main thread.
                    val analyzerExecutor = dispatchers.getDefaultDispatcher().asExecutor()

                    val frameAnalyzer = barcodeAnalyzer(this@callbackFlow, graphicOverlayView)

                    setAnalyzer(analyzerExecutor, frameAnalyzer)
                }

            // Both use cases are tied to lifecycleOwner, so the camera starts and stops with it.
            bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                imageAnalysisUseCase,
                previewUseCase
            )
        }

        // This keeps the flow open until the collector cancels, and nothing is unbound here.
        awaitClose()
    }.buffer(Channel.CONFLATED)

    private fun barcodeAnalyzer(
        producerScope: ProducerScope<List<Barcode>>,
        graphicOverlayView: GraphicOverlayView
    ): ImageAnalysis.Analyzer {
        // The overlay takes the frame size from the first analysed frame
        val isFirstFrame = Ref.BooleanRef().apply { element = true }
        // Each call makes a new flag, so each scan session sizes its overlay afresh.
        return BarcodeImageAnalyzer(BarcodeFrameAnalyzer(this, producerScope, isFirstFrame, graphicOverlayView))
    }
}
