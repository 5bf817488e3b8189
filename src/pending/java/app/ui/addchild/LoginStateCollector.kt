package app.ui.addchild

import app.addchild.viewmodel.LoginAction
import app.addchild.viewmodel.LoginViewModel

class LoginStateCollector(
    private val host: LoginFragmentOuter
) {
    suspend operator fun invoke() {
        // Throws ClassCastException if the owner's view model is not a LoginViewModel.
        val viewModel = host.owner.viewModel as LoginViewModel
        viewModel.actorChannel.send(LoginAction.Started)
    }
}
