/*
 * Sends MainAction.BasicAction.HistoryCleared to the prompt actor's parent channel after a
 * permission answer finds camera access granted.
 */
package app.addchild.viewmodel

import app.navigation.MainAction

object CameraPermissionAnsweredActor {

    suspend operator fun invoke(viewModel: QrCodePromptViewModelActor) {
        viewModel.parentActionChannel.send(MainAction.BasicAction.HistoryCleared)
    }

}
