package app.addchild.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.navigation.MainAction
import app.testing.CannedDataLayer
import app.testing.awaitMain
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val mainActions = Channel<MainAction>(Channel.UNLIMITED)
    private val viewModel = LoginViewModel.Factory(LoginViewModelActor.Factory(mainActions, canned.dataLayer, canned.flags))
        .create(SavedStateHandle())

    /** Sends a field edit and returns the state once the actor has taken it in. */
    private fun send(action: LoginAction): LoginState {
        viewModel.actorChannel.trySend(action)
        awaitMain {
            with(viewModel.tickerStateFlow.value.state) {
                when (action) {
                    is LoginAction.DomainUpdated -> domain == action.domain
                    is LoginAction.UsernameUpdated -> username == action.username
                    else -> password == (action as LoginAction.PasswordUpdated).password
                }
            }
        }
        return viewModel.tickerStateFlow.value.state
    }

    @Test
    fun signInIsEnabledOnlyWithAllThreeFieldsAndSignsIn() {
        assertFalse(send(LoginAction.DomainUpdated("acme")).enableSaveButton)
        assertFalse(send(LoginAction.UsernameUpdated("parent@example.com")).enableSaveButton)
        assertTrue(send(LoginAction.PasswordUpdated("secret")).enableSaveButton)
        assertFalse(send(LoginAction.DomainUpdated("")).enableSaveButton)

        send(LoginAction.DomainUpdated("acme"))
        viewModel.actorChannel.trySend(LoginAction.SignInClicked)
        awaitMain { !mainActions.isEmpty }
        assertEquals(MainAction.BasicAction.StateReset, mainActions.tryReceive().getOrNull())
    }
}
