/*
 * Runs barcode detection on one camera frame per call, redraws a graphic overlay with the found
 * barcodes and sends the result list to a channel. When the shared boolean flag is set, the next
 * frame first sizes the overlay to its rotated dimensions, then clears the flag. All overlay
 * changes run on the main dispatcher, and detection awaits the scanner's task.
 */
package app.ui.addchild

import androidx.camera.core.ImageProxy
import app.barcode.overlay.BarcodeGraphic
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.common.InputImage
import com.fenralio.parent.ui.addchild.overlay.GraphicOverlayView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.util.recordException

class BarcodeFrameAnalyzer(private val controller: DefaultBarcodeScanningController, private val results: SendChannel<List<Barcode>>, private val throttleFlag: Ref.BooleanRef, private val overlay: GraphicOverlayView) {

  suspend operator fun invoke(imageProxy: ImageProxy) {
    // A frame with no media image is skipped, so the overlay is left as it is and nothing is sent.
    val image = imageProxy.image ?: return

    // The flag is consumed once; for example, a 640x480 frame at 90 degrees sizes the overlay
    // 480x640.
    if (throttleFlag.element) {
      throttleFlag.element = false
      withContext(controller.dispatchers.getMainDispatcher()) {
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        // Frames rotated by 90 or 270 degrees are shown with width and height swapped
        if (rotationDegrees != 0) {
          when (rotationDegrees) {
            180 -> overlay.setImageSize(image.width, image.height)
            else -> overlay.setImageSize(image.height, image.width)
          }
        } else {
          overlay.setImageSize(image.width, image.height)
        }
      }
    }

    val rotationDegrees = imageProxy.imageInfo.rotationDegrees

    val inputImage = InputImage.fromMediaImage(image, rotationDegrees)

    val barcodes: List<Barcode> = try {
      controller.scanner.process(inputImage).await()
    } catch (e: MlKitException) {
      e.recordException()
      return
    } finally {
      withContext(controller.dispatchers.getMainDispatcher()) {
        overlay.overlays.clear()
        overlay.invalidate()
      }
    }

    withContext(controller.dispatchers.getMainDispatcher()) {
      barcodes.forEach { barcode ->
        BarcodeGraphic(overlay, barcode).also {
          overlay.overlays.add(it)
          overlay.invalidate()
        }
      }
    }
    // This suspends until the channel accepts the list.
    results.send(barcodes)
  }
}
