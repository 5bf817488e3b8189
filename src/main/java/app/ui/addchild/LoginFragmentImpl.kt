/*
 * Android fragment that shows a domain, username and password login form while a child is added,
 * and connects that form to a LoginViewModel. Its view model is built from injected dependencies
 * plus the main view model's actor channel. When the view is created it applies window insets,
 * then merges back clicks, text edits, the keyboard done key and sign-in clicks into one flow of
 * LoginAction values. That flow passes through filterIsResumed before each action is sent to the
 * view model's actor channel. handleState writes each LoginState back into the three fields and
 * the sign-in button.
 */
package app.ui.addchild

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.addCallback
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.addchild.viewmodel.LoginAction
import app.addchild.viewmodel.LoginState
import app.addchild.viewmodel.LoginViewModel
import app.addchild.viewmodel.LoginViewModelActor
import app.ui.appbar.AppBarLiftController
import app.ui.appbar.BaseFragment
import app.ui.appbar.editorActions
import app.viewmodel.common.ActorViewModelProvider
import app.databinding.LoginFormBaseBinding
import app.util.CoroutineUtils
import com.fenralio.parent.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Login form (domain, username, password) shown while adding a child.
 * Forwards the form input as [LoginAction]s to the [LoginViewModel] and renders its [LoginState].
 */
open class LoginFragmentImpl : BaseFragment<LoginAction, LoginState, LoginViewModel, LoginFormBaseBinding>(LoginBindingInflater, { ViewModelFactory(it) }) {
    // The domain field is what this fragment hands to BaseFragment as its text field.
    override fun findTextField(): EditText = getBinding(this).domainEditText

    @PublishedApi
    internal object LoginBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LoginFormBaseBinding {

        /**
         * attachToParent is passed straight through, so the caller decides whether the inflated
         * view joins the parent.
         */
        override operator fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): LoginFormBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login, // <binding> tag maps to this XML file name "fragment_login.xml"
            parent,
            attachToParent
        )
    }

    private companion object {
        /**
         * The non-null assertion throws NullPointerException whenever binding is null, so only
         * call this while the view exists.
         */
        fun getBinding(fragment: LoginFragmentImpl) = fragment.binding!!

        fun ViewModelFactory(
            fragment: Fragment
        ): Lazy<LoginViewModel> {
            // The cast assumes this factory is only used by LoginFragmentImpl. It reads the injected
            // lateinit field, so it must run after injection or it throws
            // UninitializedPropertyAccessException.
            val loginFragment = fragment as LoginFragmentImpl
            // run makes dataLayer and featureFlagManager resolve against the injected
            // dependencies, and they are combined with the main view model's actor channel.
            val actorFactoryDependencies = loginFragment.viewModelActorFactoryFactory
            val actorFactory = actorFactoryDependencies.run {
                val mainActionSender = loginFragment.mainViewModel.actorChannel
                LoginViewModelActor.Factory(
                    mainActionSender,
                    dataLayer,
                    featureFlagManager
                )
            }
            val viewModelFactory = LoginViewModel.Factory(actorFactory)
            // Because ownerProducer returns this fragment, the view model is scoped to it. The
            // returned Lazy builds it on first access with ActorViewModelProvider.
            return fragment.viewModels(
                ownerProducer = { fragment },
                factoryProducer = { ActorViewModelProvider(fragment, null, viewModelFactory) }
            )
        }
    }

    @PublishedApi
    internal object InsetsPaddingListener : (View, WindowInsetsCompat, Rect, Rect) -> Unit {
        /**
         * The top padding is kept as it is, and only left, right and bottom get insets added to
         * the initial padding. For example, initial bottom 16 plus a keyboard inset of 300 gives
         * 316. The combined system-bar and keyboard type yields the larger inset per side.
         */
        override fun invoke(view: View, windowInsets: WindowInsetsCompat, initialPadding: Rect, ignore: Rect) {
            // system bars together with the keyboard
            val insetBars = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            view.setPadding(
                initialPadding.left + insetBars.left,
                view.paddingTop,
                initialPadding.right + insetBars.right,
                initialPadding.bottom + insetBars.bottom
            )
        }
    }

    // This must be injected before ViewModelFactory runs, because that factory reads it.
    @Inject
    lateinit var viewModelActorFactoryFactory: LoginViewModelActor.Dependencies

    // This and the next four classes wrap a source flow and emit one matching LoginAction per
    // source emission. Nothing is read from the views until the merged flow is collected.
    private class BackButtonFlow(private val flow: Flow<Unit>) : Flow<LoginAction.Started> {
        override suspend fun collect(collector: FlowCollector<LoginAction.Started>) {
            flow.collect { collector.emit(LoginAction.Started) }
        }
    }

    private class DomainTextFlow(private val flow: Flow<String>) :
        Flow<LoginAction.DomainUpdated> {
        override suspend fun collect(collector: FlowCollector<LoginAction.DomainUpdated>) {
            flow.collect { collector.emit(LoginAction.DomainUpdated(it)) }
        }
    }

    private class UsernameTextFlow(private val flow: Flow<String>) :
        Flow<LoginAction.UsernameUpdated> {
        override suspend fun collect(collector: FlowCollector<LoginAction.UsernameUpdated>) {
            flow.collect { collector.emit(LoginAction.UsernameUpdated(it)) }
        }
    }

    private class PasswordTextFlow(private val flow: Flow<String>) :
        Flow<LoginAction.PasswordUpdated> {
        override suspend fun collect(collector: FlowCollector<LoginAction.PasswordUpdated>) {
            flow.collect { collector.emit(LoginAction.PasswordUpdated(it)) }
        }
    }

    private class SignInClickFlow(private val flow: Flow<Unit>) : Flow<LoginAction.SignInClicked> {
        override suspend fun collect(collector: FlowCollector<LoginAction.SignInClicked>) {
            flow.collect { collector.emit(LoginAction.SignInClicked) }
        }
    }

    private object ImeDoneKeyFilter : Function4<(LoginAction) -> Unit, View, Int, KeyEvent?, Boolean> {
        override fun invoke(
            emit: (LoginAction) -> Unit,
            view: View,
            imeAction: Int,
            keyEvent: KeyEvent?
        ): Boolean {
            // The event is left unconsumed (false) unless it is an IME done action or an Enter
            // key-down. For example, an Enter key-up returns false, so one Enter press does not
            // sign in twice.
            if (imeAction != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.action != KeyEvent.ACTION_DOWN || keyEvent.keyCode != KeyEvent.KEYCODE_ENTER)) {
                return false
            }
            // The done key produces the same action as tapping the sign-in button.
            emit(LoginAction.SignInClicked)
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CoroutineUtils.applyImeInsets(
            parentView = getBinding(this).rootMotionLayout,
            bottomSystemBarsSpacer = getBinding(this).bottomSystemBarsSpace,
            imeMinusBottomSystemBars = getBinding(this).imeMinusBottomSystemBarsSpace,
            imeSpacer = getBinding(this).imeSpace
        )
        AppBarLiftController(getBinding(this).scrollView, getBinding(this).toolbar)
        CoroutineUtils.applyInsetsPadding(getBinding(this).scrollView, InsetsPaddingListener)
        // The collection runs only once the view lifecycle reaches STARTED, and it is tied to the
        // view's lifecycle scope. Because of that, the listeners stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val actionFlow = CoroutineUtils.merge(
                BackButtonFlow(CoroutineUtils.clicks(getBinding(this@LoginFragmentImpl).backButton)),
                DomainTextFlow(CoroutineUtils.textChanges(getBinding(this@LoginFragmentImpl).domainEditText)),
                UsernameTextFlow(CoroutineUtils.textChanges(getBinding(this@LoginFragmentImpl).usernameEditText)),
                PasswordTextFlow(CoroutineUtils.textChanges(getBinding(this@LoginFragmentImpl).passwordEditText)),
                getBinding(this@LoginFragmentImpl).passwordEditText.editorActions(ImeDoneKeyFilter),
                SignInClickFlow(CoroutineUtils.clicks(getBinding(this@LoginFragmentImpl).signInButton))
            )
            val actionSender = viewModel.actorChannel
            actionFlow
                .filterIsResumed()
                .collect { actionSender.send(it) }
        }

        // The callback is bound to the view lifecycle owner, so it is removed with the view. While
        // it is registered, back presses run this launch instead of the default back handling.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                LoginStateCollector(this@LoginFragmentImpl)()
            }
        }
    }

    override suspend fun handleState(
        state: LoginState
    ) {
        // A null field text counts as "". setText runs only when the field differs from the state,
        // because setText moves the cursor and notifies text listeners, which would feed the same
        // value back through textChanges.
        if ((getBinding(this).domainEditText.text?.toString() ?: "") != state.domain) {
            getBinding(this).domainEditText.setText(state.domain)
        }
        if ((getBinding(this).usernameEditText.text?.toString() ?: "") != state.username) {
            getBinding(this).usernameEditText.setText(state.username)
        }
        if ((getBinding(this).passwordEditText.text?.toString() ?: "") != state.password) {
            getBinding(this).passwordEditText.setText(state.password)
        }
        // The button's enabled state follows state.enableSaveButton on every call, so a later
        // state can disable it again.
        getBinding(this).signInButton.isEnabled = state.enableSaveButton
    }
}
