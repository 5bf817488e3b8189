/*
 * Starts the fragment's CAMERA permission request when it receives a Requested request, and does
 * nothing when the request is null.
 */
package app.ui.addchild

import app.addchild.viewmodel.QrCodeScanningState.CameraPermissionRequest

internal class CameraPermissionHandler(
    private val wrapper: QrCodeScanningFragmentImpl
): (CameraPermissionRequest?) -> Unit {

    override fun invoke(request: CameraPermissionRequest?) {
        when (request) {
            is CameraPermissionRequest.Requested -> wrapper.cameraRequestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            null -> Unit
        }
    }
}
