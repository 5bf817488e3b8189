package app.ui.addchild

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.Barcode
import com.fenralio.parent.ui.addchild.overlay.GraphicOverlayView
import kotlinx.coroutines.flow.Flow

interface AddChildCameraController {

    /**
     * Suspends until a ProcessCameraProvider is returned; that provider is what scanBarcodesWithPreview
     * takes as input.
     */
    suspend fun getCameraProvider(): ProcessCameraProvider

    /**
     * Returns a [Flow] of lists of [Barcode]s for the given camera preview.
     */
    fun ProcessCameraProvider.scanBarcodesWithPreview(
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView,
        graphicOverlayView: GraphicOverlayView,
    ): Flow<List<Barcode>>
}
