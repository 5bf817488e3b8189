package app.ui.addchild

import android.widget.Button
import android.widget.EditText
import app.addchild.viewmodel.LoginViewModelActor
import app.testing.CannedDataLayer
import app.testing.ScreenHost
import app.testing.awaitMain
import com.fenralio.parent.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class SignInScreenTest {
    @Test
    fun signInButtonIsEnabledOnlyWithAllFields() {
        val host = ScreenHost(CannedDataLayer(RuntimeEnvironment.getApplication()))
        val screen = LoginFragment2().apply {
            host.inject(this)
            viewModelActorFactoryFactory = LoginViewModelActor.Dependencies(host.canned.dataLayer, host.canned.flags)
        }
        val root = host.show(screen).requireView()
        val button = root.findViewById<Button>(R.id.signInButton)
        val state = { screen.viewModel.tickerStateFlow.value.state }
        // Each edit is taken in before the next, as a person types.
        fun type(id: Int, text: String, taken: () -> Boolean) {
            root.findViewById<EditText>(id).setText(text)
            awaitMain(taken)
        }

        type(R.id.domainEditText, "acme") { state().domain == "acme" }
        type(R.id.usernameEditText, "parent@example.com") { state().username.isNotEmpty() }
        assertFalse(button.isEnabled)
        type(R.id.passwordEditText, "secret") { button.isEnabled }
        type(R.id.domainEditText, "") { !button.isEnabled }
    }
}
