package app.addchild.viewmodel

import android.net.Uri
import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.recipe.AuthLink
import app.savedstate.delegates.SavedStateMap
import app.viewmodel.common.ViewModelActor
import com.fenralio.parent.R
import com.fenralio.parent.viewmodel.addchild.InvalidQRCodeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Registers a child from the raw value of a scanned QR code.
 *
 * When the positive button is touched while idle, the QR code URI is parsed and the child is
 * registered; a URI that can't be parsed fails with [InvalidQRCodeException].
 *
 * On success a main action is sent; on failure the error text is shown.
 */
internal class RegisterChildViewModelActor private constructor(
    private val rawValue: String,
    private val mainActionChannel: SendChannel<MainAction>,
    private val dataLayer: CompositeDataLayer,
    private val qrCodeUriParser: QrCodeUriParser,
    scope: CoroutineScope,
    actionChannel: SendChannel<AddChildResult>,
    mutableTickerStateFlow: MutableStateFlow<State>,
    defaultState: QrCodeState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : ViewModelActor<AddChildResult, QrCodeState>(
    scope,
    actionChannel,
    mutableTickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {

    /**
     * Kept apart from the view state so the error text and loading phase live here; only
     * navigation is copied out.
     */
    private val registerChildState = MutableStateFlow<State>(State.Idle)

    /**
     * Runs for as long as scope lives; each registration state change overwrites just the
     * navigation field of the view state.
     */
    init {
        // mirror the registration state into the view state
        registerChildState
            .map { it.navigation }
            .onEach { navigation -> state.value = state.value.copy(navigation = navigation) }
            .launchIn(scope)
    }

    override fun handleAction(action: AddChildResult) {
        when (action) {
            is AddChildResult.RegisterChildRetrieved -> onRegisterChildRetrieved(action.result)
            // Dismissed drives the same Idle, Loading, Failed-with-Back steps as the positive
            // button.
            AddChildResult.Dismissed -> onPositiveButtonTouched()
            AddChildResult.Confirmed -> handleConfirmed()
        }
    }

    /**
     * Success goes to Loading, not Idle, so later touches are ignored while the reset action is
     * delivered.
     */
    private fun onRegisterChildRetrieved(result: Result<Unit>) {
        val newState = when (result) {
            is Result.Success -> onRegisterChildSuccess()
            is Result.Failure -> onRegisterChildFailure(result)
        }
        registerChildState.value = newState
    }

    private fun onRegisterChildSuccess(): State {
        // Sent in its own coroutine so handleAction never suspends on the main action channel.
        scope.launch { mainActionChannel.send(MainAction.BasicAction.StateReset) }
        return State.Loading
    }

    private fun onRegisterChildFailure(result: Result.Failure): State {
        // Logged before mapping to text, so every failure leaves a trace whatever message is
        // shown.
        result.throwable.logError()
        return State.Failed(
            textRes = when (result.throwable) {
                is InvalidQRCodeException -> R.string.scan_qr_error
                else -> result.throwable.asMessage().messageRes
            },
        )
    }

    /**
     * Idle starts one registration; Loading ignores touches so only one request runs; Failed turns
     * the shown error into a back navigation.
     */
    private fun onPositiveButtonTouched() {
        when (val currentState = registerChildState.value) {
            is State.Idle -> {
                // The result returns through actionChannel, so state changes happen only from
                // handleAction.
                scope.launch {
                    val uri = Uri.parse(rawValue)

                    // a link with a hash is tried first, then a link with an auth code
                    val authLink: AuthLink? = run {
                        // All four parameters must be present; with userId missing, for example,
                        // the code falls through to the auth code form.
                        val url = uri.getQueryParameter("url") ?: return@run null
                        val hash = uri.getQueryParameter("hash") ?: return@run null
                        val companyId = uri.getQueryParameter("companyId") ?: return@run null
                        val userId = uri.getQueryParameter("userId") ?: return@run null
                        AuthLink.HashLink(url, hash, companyId, userId)
                    } ?: run {
                        // All three parameters are needed; if any is absent authLink is null and
                        // the code counts as invalid.
                        val managementUrl = uri.getQueryParameter("jamfProUrl") ?: return@run null
                        val serviceUrl = uri.getQueryParameter("serviceUrl") ?: return@run null
                        val authCode = uri.getQueryParameter("authCode") ?: return@run null
                        AuthLink.AuthCodeLink(managementUrl, serviceUrl, authCode)
                    }

                    val registerChildResult = when (authLink) {
                        // Returned as a failure rather than thrown, so it reaches
                        // onRegisterChildFailure and shows scan_qr_error.
                        null -> InvalidQRCodeException().asFailure()
                        else -> dataLayer.linkChildDataLayer.registerChild(authLink = authLink)
                    }

                    actionChannel.send(AddChildResult.RegisterChildRetrieved(registerChildResult))
                }

                // Set right after launching, so further touches see Loading and are ignored.
                registerChildState.value = State.Loading
            }
            is State.Loading -> return
            is State.Failed -> {
                // Keeps the error text while asking the view to go back.
                registerChildState.value = State.Failed(
                    navigation = QrCodeState.Navigation.Back,
                    textRes = currentState.textRes,
                )
            }
        }
    }

    private fun handleConfirmed() {
        // Clears a navigation the view has handled so it isn't replayed; Idle and Loading stay
        // unchanged.
        registerChildState.value = registerChildState.value.withNavigation(navigation = null)
    }

    class Factory(
        private val rawUriValue: String,
        private val mainActionChannel: SendChannel<MainAction>,
        private val dataLayer: CompositeDataLayer,
        private val qrCodeUriParser: QrCodeUriParser,
        private val featureFlagManager: FeatureFlagStore,
    ) : ViewModelActor.ActorFactory<AddChildResult, QrCodeState> {

        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<AddChildResult>,
            mutableTickerStateFlow: MutableStateFlow<State>,
            defaultState: QrCodeState,
            savedStateMap: SavedStateMap
        ): ViewModelActor<AddChildResult, QrCodeState> {
            return RegisterChildViewModelActor(
                rawValue = rawUriValue,
                mainActionChannel = mainActionChannel,
                dataLayer = dataLayer,
                qrCodeUriParser = qrCodeUriParser,
                scope = scope,
                actionChannel = actionChannel,
                mutableTickerStateFlow = mutableTickerStateFlow,
                defaultState = defaultState,
                savedStateMap = savedStateMap,
                featureFlagManager = featureFlagManager
            )
        }
    }

    sealed class State {

        /**
         * Non-null only in Failed; Idle and Loading never navigate.
         */
        abstract val navigation: QrCodeState.Navigation?

        abstract fun withNavigation(navigation: QrCodeState.Navigation?): State

        object Idle : State() {
            override val navigation: Nothing? = null

            override fun withNavigation(navigation: QrCodeState.Navigation?) = Idle
        }

        object Loading : State() {
            override val navigation: Nothing? = null

            override fun withNavigation(navigation: QrCodeState.Navigation?) = Loading
        }

        data class Failed(
            override val navigation: QrCodeState.Navigation? = null,
            val textRes: Int,
        ) : State() {

            /**
             * Ignores its argument: the copy always has null navigation and the same text.
             */
            override fun withNavigation(navigation: QrCodeState.Navigation?) =
                Failed(
                    navigation = null,
                    textRes = textRes,
                )
        }
    }

    class Dependencies(
        val featureFlagManager: FeatureFlagStore,
        val dataLayer: CompositeDataLayer,
        val qrCodeUriParser: QrCodeUriParser
    )

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
