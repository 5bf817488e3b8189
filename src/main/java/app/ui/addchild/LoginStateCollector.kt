/*
 * Sends the Started action to the login view model's actor channel and suspends until the channel
 * accepts it.
 */
package app.ui.addchild

import app.addchild.viewmodel.LoginAction
import app.addchild.viewmodel.LoginViewModel

class LoginStateCollector(
    private val host: LoginFragmentImpl
) {
    suspend operator fun invoke() {
        val viewModel = host.viewModel
        viewModel.actorChannel.send(LoginAction.Started)
    }
}
