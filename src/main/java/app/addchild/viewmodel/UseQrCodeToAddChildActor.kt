/*
 * Sends MainAction.BasicAction.HistoryCleared to the parent channel, the same message the
 * permission-answered path sends.
 */
package app.addchild.viewmodel

import app.navigation.MainAction

object UseQrCodeToAddChildActor {

    suspend operator fun invoke(viewModel: QrCodePromptViewModelActor) {
        viewModel.parentActionChannel.send(MainAction.BasicAction.HistoryCleared)
    }

}
