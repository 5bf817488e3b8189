/*
 * Builds a QrCodePromptState from a nullable alert and permission request, wrapping each in an
 * Event with the same keys DEFAULT uses, and takes showCloseButton from the actor's cameraEnabled.
 */
package app.addchild.viewmodel

import app.viewmodel.common.Event

internal class CombineStatesCoroutine(private val actor: QrCodePromptViewModelActor) {
    suspend operator fun invoke(
        alert: QrCodePromptState.Alert?,
        cameraPermissionRequest: QrCodePromptState.CameraPermissionRequest?
    ): QrCodePromptState {
        return QrCodePromptState(
            alert = Event(value = alert, valueConsumedAction = PromptKey.CameraPermissionKey),
            cameraPermissionRequest = Event(value = cameraPermissionRequest, valueConsumedAction = PromptKey.ResultKey),
            showCloseButton = actor.cameraEnabled
        )
    }
}
