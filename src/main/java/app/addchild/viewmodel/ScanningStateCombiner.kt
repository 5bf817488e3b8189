/*
 * Assembles a QrCodeScanningState from its three parts, wrapping the nullable dialog and
 * permission request in Event with the same actions that DEFAULT uses. Example: (null, false,
 * null) gives the same field values as DEFAULT.
 */
package app.addchild.viewmodel

import app.viewmodel.common.Event

internal object ScanningStateCombiner {
    operator fun invoke(
        launchDialog: QrCodeScanningState.LaunchDialog?,
        displayCamera: Boolean,
        cameraPermissionRequest: QrCodeScanningState.CameraPermissionRequest?
    ): QrCodeScanningState {
        return QrCodeScanningState(
            displayCamera = displayCamera,
            launchDialog = Event(launchDialog, QrCodeScanningAction.ScanFailed),
            cameraPermissionRequest = Event(
                cameraPermissionRequest,
                QrCodeScanningAction.ScanCompleted
            )
        )
    }
}
