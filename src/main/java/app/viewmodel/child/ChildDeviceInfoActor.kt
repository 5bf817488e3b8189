/*
 * An actor that holds one ChildDeviceInfoDataState in dataState and updates it only in
 * handleAction, by copying the value it read at the start of the call. The child-details stream
 * and the device status fetch both arrive as actions through actionChannel, so the state changes
 * in one place. Refresh and clear-passcode each set a busy flag and launch their request. When the
 * result arrives, the flag is cleared, and the status is fetched again on success or an error
 * message is shown on failure.
 */
package app.viewmodel.child

import app.data.model.CompositeDataLayer
import app.data.model.LoadState
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.util.logError
import app.util.softCheck
import app.util.toErrorMessage
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.Event
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The child's features and device info, shared by the child screen's tabs: loads both, refreshes
 * the device, clears its passcode, and keeps the one-shot accessibility and alert events until
 * the screen consumes them.
 */
class ChildDeviceInfoActor(
    internal val childIdentifier: ChildIdentifier,
    internal val mainActionChannel: SendChannel<MainAction>,
    internal val dataLayer: CompositeDataLayer,
    scope: CoroutineScope,
    actionChannel: SendChannel<in ChildDeviceEvent>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<ChildDeviceInfoDataState>>,
    defaultState: ChildDeviceInfoDataState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<ChildDeviceEvent, ChildDeviceInfoDataState>(
    scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
) {

    /**
     * The single source of this actor's state; the flow in init passes each value to
     * ChildDeviceInfoStateCollector.
     */
    private val dataState = MutableStateFlow(defaultState)

    init {
        dataState.onEach(ChildDeviceInfoStateCollector(this)).launchIn(scope)
        // Each item of the child-details stream passes through ChildDeviceInfoFlow2 and
        // ChildDeviceInfoFlow and is sent back as an action, not applied here.
        ChildDeviceInfoFlow(ChildDeviceInfoFlow2(dataLayer.observeChildDetails(childIdentifier)))
            .onEach { actionChannel.send(it) }
            .launchIn(scope)
        // The first status fetch starts as soon as the actor is built.
        fetchDeviceInfo()
    }

    private fun fetchDeviceInfo() {
        // The call's Result, success or failure, is wrapped in ChildDeviceInfoRetrieved and
        // applied later by handleAction.
        scope.launch { actionChannel.send(ChildDeviceEvent.ChildDeviceInfoRetrieved(dataLayer.getStatus(childIdentifier))) }
    }

    /**
     * Logs the throwable and asks the main channel to show the ErrorType that toErrorMessage
     * derives from it, for example NETWORK for an IOException.
     */
    private fun showError(throwable: Throwable) {
        throwable.logError()
        scope.launch { mainActionChannel.send(MainAction.ShowErrorMessage(throwable.toErrorMessage())) }
    }

    /**
     * When a status fetch fails, LoadFailed keeps the previously loaded info (or null) alongside
     * the throwable, so earlier data isn't lost.
     */
    override fun handleAction(action: ChildDeviceEvent) {
        // Read once, so every branch copies from the state as it stood when the action arrived.
        val current = dataState.value
        when (action) {
            is ChildDeviceEvent.FeaturesRetrieved -> dataState.value = current.copy(features = action.features)
            is ChildDeviceEvent.ChildDeviceInfoRetrieved -> dataState.value = current.copy(
                childDeviceInfoDataStatus = when (val result = action.result) {
                    is Result.Success -> LoadState.Loaded(result.value)
                    is Result.Failure -> LoadState.LoadFailed(current.childDeviceInfoDataStatus.value, result.throwable)
                        .also { result.throwable.logError() }
                }
            )
            // Ignored while a refresh is running, so repeated taps start only one request. The
            // flag is set before the launch, which drops a second tap that comes in right after.
            ChildDeviceEvent.RefreshDeviceRequested -> if (!current.showRefreshingDeviceInfo) {
                dataState.value = current.copy(showRefreshingDeviceInfo = true)
                scope.launch { ChildDeviceInfoRefreshActor(this@ChildDeviceInfoActor).fetchDeviceRefresh() }
            }
            is ChildDeviceEvent.RefreshDeviceResultRetrieved -> when (val result = action.result) {
                is Result.Success -> {
                    // The accessibility event is raised only when a refresh succeeds, and it stays
                    // until AccessibilityConsumed replaces it. The status is then fetched again to
                    // pick up the refreshed device.
                    dataState.value = current.copy(
                        showRefreshingDeviceInfo = false,
                        accessibility = Event(ChildDeviceInfoDataState.AccessibilityState.AccessibilityEnabledState, ChildDeviceEvent.AccessibilityConsumed)
                    )
                    fetchDeviceInfo()
                }
                is Result.Failure -> {
                    // The flag is cleared on failure as well; without this, every later refresh
                    // request would be ignored.
                    dataState.value = current.copy(showRefreshingDeviceInfo = false)
                    showError(result.throwable)
                }
            }
            // A missing udid is logged and recorded through softCheck and the action is dropped; a
            // clear that is already running also drops it.
            ChildDeviceEvent.ClearPasscodeRequested -> {
                val udid = current.childDeviceInfoDataStatus.value?.udid
                softCheck(udid != null, ChildDeviceInfoClearPasscodeLog)
                if (udid != null && !current.isClearingPasscode) {
                    dataState.value = current.copy(isClearingPasscode = true)
                    // The udid passed on is the one from the state at the moment of the request.
                    scope.launch { fetchClearPasscodeCoroutine(this@ChildDeviceInfoActor, udid) }
                }
            }
            is ChildDeviceEvent.ClearPasscodeResultRetrieved -> when (val result = action.result) {
                is Result.Success -> {
                    // On success the alert event opens until AlertConsumed resets it, and the
                    // status is reloaded.
                    dataState.value = current.copy(
                        isClearingPasscode = false,
                        alert = Event(ChildDeviceInfoDataState.AlertState.AlertOpenState, ChildDeviceEvent.AlertConsumed)
                    )
                    fetchDeviceInfo()
                }
                is Result.Failure -> {
                    // Clearing the flag lets the user try again after the error is shown.
                    dataState.value = current.copy(isClearingPasscode = false)
                    showError(result.throwable)
                }
            }
            // Consuming replaces the event with one that holds null but keeps the same consume
            // action, so the next event works the same way.
            ChildDeviceEvent.AccessibilityConsumed -> dataState.value = current.copy(accessibility = Event(null, ChildDeviceEvent.AccessibilityConsumed))
            ChildDeviceEvent.AlertConsumed -> dataState.value = current.copy(alert = Event(null, ChildDeviceEvent.AlertConsumed))
        }
    }

    /**
     * Carries what the actor needs besides the values createActor receives.
     */
    class ActorFactory(
        private val childIdentifier: ChildIdentifier,
        private val mainActionChannel: SendChannel<MainAction>,
        private val dataLayer: CompositeDataLayer,
        private val featureFlagManager: FeatureFlagStore
    ) : BaseViewModelActor.ActorFactory<ChildDeviceEvent, ChildDeviceInfoDataState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in ChildDeviceEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<ChildDeviceInfoDataState>>,
            defaultState: ChildDeviceInfoDataState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<ChildDeviceEvent, ChildDeviceInfoDataState> = ChildDeviceInfoActor(
            childIdentifier, mainActionChannel, dataLayer,
            scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
        )
    }

    /**
     * The app-wide dependencies; the screens add the child and the main channel.
     */
    class Dependencies(private val featureFlagManager: FeatureFlagStore, private val dataLayer: CompositeDataLayer) {
        /**
         * Builds one factory per child and main channel from the shared feature flag store and
         * data layer.
         */
        fun create(childIdentifier: ChildIdentifier, mainActionChannel: SendChannel<MainAction>) =
            ActorFactory(childIdentifier, mainActionChannel, dataLayer, featureFlagManager)
    }
}
