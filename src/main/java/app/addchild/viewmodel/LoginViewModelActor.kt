/*
 * Runs the login screen as an actor. handleAction updates the domain, username, password and
 * loading flows. init combines those flows and passes each result, with the actor, to
 * LoginStateUpdater. A sign-in runs as signInJob and sends its result back through actionChannel,
 * so every state change still happens in handleAction. Screen-level effects go out on
 * mainActionChannel.
 */
package app.addchild.viewmodel

import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.viewmodel.common.TickerState
import app.viewmodel.common.BaseViewModelActor
import app.util.recordException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LoginViewModelActor(
    internal val mainActionChannel: SendChannel<MainAction>,
    private val dataLayer: CompositeDataLayer,
    scope: CoroutineScope,
    actionChannel: SendChannel<LoginAction>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<LoginState>>,
    defaultState: LoginState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<LoginAction, LoginState>(
    scope,
    actionChannel,
    mutableTickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {

    /**
     * Each form field comes from savedStateMap's delegate and starts as an empty string, which
     * SignInClicked treats as not yet entered.
     */
    private val domainState by savedStateMap.mutableStateFlow("")
    private val usernameState by savedStateMap.mutableStateFlow("")
    private val passwordState by savedStateMap.mutableStateFlow("")
    /**
     * Loading is a plain flow, not held in savedStateMap; Started and SignInResultReceived both
     * reset it to false.
     */
    private val loadingState = MutableStateFlow(false)

    // Starts completed so that the first sign-in attempt is not blocked
    private var signInJob: Job = Job().apply { complete() }

    init {
        // combine emits once at start, because every StateFlow already has a value, and again
        // after any change. LoginStateCombiner gets the latest values in this order, so the order
        // must match its parameters.
        combine(
            domainState,
            usernameState,
            passwordState,
            loadingState,
            ::LoginStateCombiner
        ).onEach { LoginStateUpdater(it, this) }
            .launchIn(scope)
    }

    class Factory(
        private val mainActionChannel: SendChannel<MainAction>,
        private val dataLayer: CompositeDataLayer,
        private val featureFlagManager: FeatureFlagStore
    ) : BaseViewModelActor.ActorFactory<LoginAction, LoginState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<LoginAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<LoginState>>,
            defaultState: LoginState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<LoginAction, LoginState> = LoginViewModelActor(
            mainActionChannel,
            dataLayer,
            scope,
            actionChannel,
            mutableTickerStateFlow,
            defaultState,
            savedStateMap,
            featureFlagManager
        )
    }

    class Dependencies(
        val dataLayer: CompositeDataLayer,
        val featureFlagManager: FeatureFlagStore
    )

    override fun handleAction(action: LoginAction) {
        when (action) {
            LoginAction.Started -> {
                // Reopening clears a leftover spinner and cancels any running sign-in. The launch
                // is needed because send can suspend and handleAction is not a suspend function.
                loadingState.value = false
                signInJob.cancel()
                scope.launch {
                    mainActionChannel.send(MainAction.ScreenOpened)
                }
            }

            is LoginAction.DomainUpdated -> domainState.value = action.domain
            is LoginAction.UsernameUpdated -> usernameState.value = action.username
            is LoginAction.PasswordUpdated -> passwordState.value = action.password

            // Dismissing closes the screen without sending a request.
            LoginAction.Dismissed -> Unit

            // Sign-in starts a request. The isActive guard ignores repeats while a request is
            // still running.
            LoginAction.SignInClicked -> if (!signInJob.isActive) {
                val domain = domainState.value
                val username = usernameState.value
                val password = passwordState.value
                // All three fields must be non-empty. For example, an empty domain with a filled
                // username and password makes the click a no-op: no request is sent and loading
                // stays false.
                if (domain.isNotEmpty() && username.isNotEmpty() && password.isNotEmpty()) {
                    loadingState.value = true
                    // Keeping the launched job is what lets the isActive guard and Started see
                    // this request.
                    signInJob = scope.launch {
                        val result = dataLayer.linkChildDataLayer.login(domain, username, password)
                        // The result goes back through actionChannel, so state changes after the
                        // call happen in handleAction and not inside this coroutine.
                        actionChannel.send(LoginAction.SignInResultReceived(result))
                    }
                }
            }

            is LoginAction.SignInResultReceived -> {
                // Loading is cleared before branching, so it ends on both success and failure.
                loadingState.value = false
                when (val result = action.result) {
                    is Result.Success -> scope.launch {
                        mainActionChannel.send(MainAction.BasicAction.StateReset)
                    }

                    is Result.Failure -> {
                        // The failure is first recorded with recordException and then handed, with
                        // this actor, to SendFailureAction, which is invoked in a new coroutine.
                        result.throwable.recordException()
                        scope.launch {
                            SendFailureAction(result.throwable, this@LoginViewModelActor)()
                        }
                    }
                }
            }
        }
    }
}
