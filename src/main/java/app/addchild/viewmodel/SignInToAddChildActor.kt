/*
 * Sends MainAction.BasicAction.ScreenLoaded to the prompt actor's parent channel when the prompt
 * receives EmptyKey.
 */
package app.addchild.viewmodel

import app.navigation.MainAction

object SignInToAddChildActor {

    suspend operator fun invoke(viewModel: QrCodePromptViewModelActor) {
        viewModel.parentActionChannel.send(MainAction.BasicAction.ScreenLoaded)
    }

}
