/*
 * Sends MainAction.ScreenOpened to the prompt actor's parent channel, suspending until the channel
 * accepts it.
 */
package app.addchild.viewmodel

import app.navigation.MainAction

object BackButtonTouchedActor {

    suspend operator fun invoke(viewModel: QrCodePromptViewModelActor) {
        viewModel.parentActionChannel.send(MainAction.ScreenOpened)
    }

}
