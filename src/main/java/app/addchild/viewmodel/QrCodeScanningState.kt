/*
 * Describes the scanning screen as a camera visibility flag plus two Event wrappers. One holds an
 * optional dialog that launches child registration with a raw URI string, and the other holds an
 * optional camera permission request.
 */
package app.addchild.viewmodel

import app.viewmodel.common.Event

data class QrCodeScanningState(
    val displayCamera: Boolean,
    val launchDialog: Event<QrCodeScanningAction, QrCodeScanningState.LaunchDialog?>,
    val cameraPermissionRequest: Event<QrCodeScanningAction, QrCodeScanningState.CameraPermissionRequest?>
) {
    sealed class LaunchDialog {
        data class LaunchRegisterChild(val rawUriValue: String) : LaunchDialog()
    }

    sealed class CameraPermissionRequest {
        object Requested : CameraPermissionRequest()
    }

    companion object {
        /**
         * Starts with the camera hidden and both events empty. It pairs the dialog event with
         * ScanFailed and the permission event with ScanCompleted, the same pairing
         * ScanningStateCombiner uses.
         */
        val DEFAULT = QrCodeScanningState(
            displayCamera = false,
            launchDialog = Event(null, QrCodeScanningAction.ScanFailed),
            cameraPermissionRequest = Event(null, QrCodeScanningAction.ScanCompleted)
        )
    }
}
