/*
 * Drives child registration as a small state machine over registerChildState. handleAction routes
 * each AddChildResult. On a positive touch while Idle, a coroutine in scope parses the raw value
 * and registers the child, then posts the outcome back through actionChannel as
 * RegisterChildRetrieved, which sets Loading or Failed. The init block mirrors every change of
 * registerChildState into the view state. A Failed state keeps its error text and may carry
 * navigation, which Confirmed clears.
 */
package app.addchild.viewmodel

import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.util.logError
import app.util.toErrorMessage
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.R
import com.fenralio.parent.viewmodel.addchild.InvalidQRCodeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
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
class RegisterChildViewModelActor private constructor(
    private val rawValue: String,
    private val mainActionChannel: SendChannel<MainAction>,
    private val dataLayer: CompositeDataLayer,
    private val qrCodeUriParser: QrCodeUriParser,
    scope: CoroutineScope,
    actionChannel: SendChannel<AddChildResult>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<AddChildUiState>>,
    defaultState: AddChildUiState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<AddChildResult, AddChildUiState>(
    scope,
    actionChannel,
    mutableTickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {

    /**
     * Kept apart from the view state; RegisterChildStateFlow maps each phase, with its error text
     * and navigation, to the view state.
     */
    private val registerChildState = MutableStateFlow<State>(State.Idle)

    /**
     * Runs for as long as scope lives; each registration state change replaces the view state.
     */
    init {
        // mirror the registration state into the view state
        RegisterChildStateFlow(registerChildState)
            .onEach { InitialStateCollector(it, this@RegisterChildViewModelActor).collect() }
            .launchIn(scope)
    }

    /**
     * RegisterChildRetrieved is what the coroutine in onPositiveButtonTouched sends back, so a
     * result passes through here like any other action.
     */
    override fun handleAction(action: AddChildResult) {
        when (action) {
            is AddChildResult.RegisterChildRetrieved -> onRegisterChildRetrieved(action.result)
            // Dismissed goes to the positive-button path, so what it does depends on the phase:
            // when Idle it starts registration, when Loading it does nothing, and when Failed it
            // adds Dismissed navigation.
            AddChildResult.Dismissed -> onPositiveButtonTouched()
            AddChildResult.Confirmed -> handleConfirmed()
        }
    }

    /**
     * Works out the next phase first and writes it once, so collectors see one change per result.
     */
    private fun onRegisterChildRetrieved(result: Result<Unit>) {
        val newState = when (result) {
            is Result.Success -> onRegisterChildSuccess()
            is Result.Failure -> onRegisterChildFailure(result)
        }
        registerChildState.value = newState
    }

    private fun onRegisterChildSuccess(): State {
        // The send is launched rather than awaited, so the method returns Loading at once even if
        // the channel suspends; after a success the phase stays Loading.
        scope.launch { mainActionChannel.send(MainAction.BasicAction.StateReset) }
        return State.Loading
    }

    /**
     * Logs the throwable, then picks the text: InvalidQRCodeException, which a failed parse can
     * produce, maps to the scan error string; any other throwable uses its mapped message
     * resource. No navigation is set, so the failure is shown in place.
     */
    private fun onRegisterChildFailure(result: Result.Failure): State {
        result.throwable.logError()
        return State.Failed(
            textRes = when (result.throwable) {
                is InvalidQRCodeException -> R.string.scan_qr_error
                else -> result.throwable.toErrorMessage().messageRes
            },
        )
    }

    private fun onPositiveButtonTouched() {
        when (val currentState = registerChildState.value) {
            is State.Idle -> {
                // Parsing and registration run in scope; the result comes back as an action
                // instead of being written here, so every phase change after a touch goes through
                // handleAction.
                scope.launch {
                    // a link with a hash is tried first, then a link with an auth code
                    val registerChildResult = when (val authLink = qrCodeUriParser.parse(rawValue)) {
                        is Result.Failure -> authLink
                        is Result.Success -> dataLayer.linkChildDataLayer.registerChild(authLink = authLink.value)
                    }

                    // A parse failure skips registerChild and is forwarded as is, so it reaches
                    // onRegisterChildFailure the same way a registration failure does.
                    actionChannel.send(AddChildResult.RegisterChildRetrieved(registerChildResult))
                }

                // While the phase stays Loading, further touches fall into the Loading branch and
                // start no second registration.
                registerChildState.value = State.Loading
            }
            is State.Loading -> return
            is State.Failed -> {
                // Keeps the error text and adds Dismissed navigation, e.g. Failed(null,
                // scan_qr_error) becomes Failed(Dismissed, scan_qr_error).
                registerChildState.value = State.Failed(
                    navigation = AddChildUiState.Outcome.Dismissed,
                    textRes = currentState.textRes,
                )
            }
        }
    }

    private fun handleConfirmed() {
        // Resets navigation after it has been acted on; Idle and Loading return themselves, and
        // Failed keeps its text with navigation null.
        registerChildState.value = registerChildState.value.withNavigation(navigation = null)
    }

    /**
     * Holds the raw URI and the services for one screen; createActor joins them with the scope,
     * channels, state flow and saved state it is given.
     */
    class Factory(
        private val rawUriValue: String,
        private val mainActionChannel: SendChannel<MainAction>,
        private val dataLayer: CompositeDataLayer,
        private val qrCodeUriParser: QrCodeUriParser,
        private val featureFlagManager: FeatureFlagStore,
    ) : BaseViewModelActor.ActorFactory<AddChildResult, AddChildUiState> {

        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<AddChildResult>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<AddChildUiState>>,
            defaultState: AddChildUiState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<AddChildResult, AddChildUiState> {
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

    /**
     * Registration phase. In this class only the Failed built on a touch while already failed
     * carries navigation.
     */
    sealed class State {

        abstract val navigation: AddChildUiState.Outcome?

        abstract fun withNavigation(navigation: AddChildUiState.Outcome?): State

        object Idle : State() {
            /**
             * Typed Nothing?, so Idle can never hold navigation; Loading does the same.
             */
            override val navigation: Nothing? = null

            override fun withNavigation(navigation: AddChildUiState.Outcome?) = Idle
        }

        object Loading : State() {
            override val navigation: Nothing? = null

            override fun withNavigation(navigation: AddChildUiState.Outcome?) = Loading
        }

        data class Failed(
            override val navigation: AddChildUiState.Outcome? = null,
            val textRes: Int,
        ) : State() {

            /**
             * Whatever navigation is passed, the copy has navigation null and the same textRes.
             */
            override fun withNavigation(navigation: AddChildUiState.Outcome?) =
                Failed(
                    navigation = null,
                    textRes = textRes,
                )
        }
    }

    /**
     * Groups the feature flag store, data layer and URI parser the actor uses.
     */
    class Dependencies(
        val featureFlagManager: FeatureFlagStore,
        val dataLayer: CompositeDataLayer,
        val qrCodeUriParser: QrCodeUriParser
    )

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
