/*
 * Forwards MainAction.ScreenOpened through the actor's parent action channel.
 */
package app.addchild.viewmodel

import app.navigation.MainAction

suspend fun CameraPermissionAnsweredAction(actor: QrCodeScanningViewModelActor) {
    actor.parentActionChannel.send(MainAction.ScreenOpened)
}
