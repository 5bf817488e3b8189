/*
 * Immutable view state for the QR prompt: the alert and the camera permission request are each
 * one-shot Events tagged with a PromptKey, and a flag says whether the close button shows.
 */
package app.addchild.viewmodel

import app.viewmodel.common.Event

data class QrCodePromptState(
    val alert: Event<PromptKey, Alert?>,
    val cameraPermissionRequest: Event<PromptKey, CameraPermissionRequest?>,
    val showCloseButton: Boolean,
) {

    sealed class Alert {
        object Hidden : Alert()
    }

    sealed class CameraPermissionRequest {
        object Requested : CameraPermissionRequest()
    }

    companion object {
        /**
         * Starting state: nothing pending, close button hidden.
         */
        val DEFAULT = QrCodePromptState(
            alert = Event(value = null, valueConsumedAction = PromptKey.CameraPermissionKey),
            cameraPermissionRequest = Event(value = null, valueConsumedAction = PromptKey.ResultKey),
            showCloseButton = false
        )
    }
}
