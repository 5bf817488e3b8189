/*
 * Binds LoginAction inputs and LoginState output to ActorViewModel, starting from
 * LoginState.EMPTY.
 */
package app.addchild.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class LoginViewModel private constructor(
    actorFactory: LoginViewModelActor.Factory,
    savedStateHandle: SavedStateHandle
): ActorViewModel<LoginAction, LoginState>(
    LoginState.EMPTY,
    actorFactory,
    savedStateHandle) {
    class Factory(
        private val actorFactory: LoginViewModelActor.Factory
    ): ActorViewModel.ViewModelFactory<LoginViewModel> {
        /**
         * Each call builds a new LoginViewModel around the given handle, reusing the single actor
         * factory this Factory holds.
         */
        override fun create(handle: SavedStateHandle): LoginViewModel {
            return LoginViewModel(actorFactory, handle)
        }
    }
}
