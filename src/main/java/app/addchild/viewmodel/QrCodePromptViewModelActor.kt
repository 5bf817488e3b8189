/*
 * Handles PromptKey actions for the QR code prompt screen, turning each into either a message on
 * parentActionChannel or a change to one of two local state flows. dialogState holds a pending
 * camera permission request and navigationState holds an alert. The init block combines both flows
 * through CombineStatesCoroutine and passes each result to UpdateStateCoroutine, so a change to
 * either flow produces a new screen state. isShowingCameraPermission lives in the saved state map,
 * so it survives recreation, and it blocks a second permission request until an answer arrives.
 */
package app.addchild.viewmodel

import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.permissions.PermissionChecker
import app.savedstate.delegates.SavedStateMap
import app.savedstate.delegates.SavedStatePropertyProvider
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class QrCodePromptViewModelActor(
    internal val parentActionChannel: SendChannel<MainAction>,
    private val permissionChecker: PermissionChecker,
    internal val cameraEnabled: Boolean,
    scope: CoroutineScope,
    actionChannel: SendChannel<PromptKey>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<QrCodePromptState>>,
    defaultState: QrCodePromptState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) :
    BaseViewModelActor<PromptKey, QrCodePromptState>(
        scope,
        actionChannel,
        mutableTickerStateFlow,
        defaultState,
        savedStateMap,
        featureFlagManager
    ) {

    /**
     * Keeps the dependencies the base class does not supply and joins them with the scope,
     * channels and state that each createActor call provides.
     */
    class Factory(
        val parentActionChannel: SendChannel<MainAction>,
        val featureFlagManager: FeatureFlagStore,
        val permissionChecker: PermissionChecker,
        val cameraEnabled: Boolean
    ) :
        BaseViewModelActor.ActorFactory<PromptKey, QrCodePromptState> {

        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<PromptKey>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<QrCodePromptState>>,
            defaultState: QrCodePromptState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<PromptKey, QrCodePromptState> {
            return QrCodePromptViewModelActor(
                parentActionChannel,
                permissionChecker,
                cameraEnabled,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager
            )
        }

    }

    class Dependencies(
        val featureFlagManager: FeatureFlagStore,
        val permissionChecker: PermissionChecker
    )

    /**
     * Stored through SavedStatePropertyProvider with a default of false. It is true from ClosedKey
     * until the next CameraPermissionKey.
     */
    private var isShowingCameraPermission: Boolean by SavedStatePropertyProvider(savedStateMap, false)

    /**
     * Null when no permission dialog is pending. ResultKey sets it to Requested and ClosedKey
     * clears it.
     */
    private val dialogState = MutableStateFlow<QrCodePromptState.CameraPermissionRequest?>(null)

    /**
     * Set to Hidden when a permission answer arrives without camera access, and cleared to null by
     * OpenKey.
     */
    private val navigationState = MutableStateFlow<QrCodePromptState.Alert?>(null)

    init {
        /**
         * launchIn ties the collection to scope. Because both inputs are StateFlows with initial
         * values, combine emits a first state straight away.
         */
        navigationState.combine(dialogState, CombineStatesCoroutine(this)::invoke).onEach(
            UpdateStateCoroutine(this)::invoke
        ).launchIn(scope)
    }

    /**
     * Parent channel sends suspend, so they are launched in scope. State flow writes and the saved
     * flag take effect before this returns.
     */
    override fun handleAction(action: PromptKey) {
        when (action) {
            PromptKey.EmptyKey -> scope.launch { SignInToAddChildActor(this@QrCodePromptViewModelActor) }
            PromptKey.ResultKey -> {
                when {
                    // Example: with camera access, ResultKey goes to UseQrCodeToAddChildActor.
                    // Without it, and with the flag false, dialogState becomes Requested. If the
                    // flag is true, nothing happens.
                    permissionChecker.hasPermission("android.permission.CAMERA") -> scope.launch {
                        UseQrCodeToAddChildActor(
                            this@QrCodePromptViewModelActor
                        )
                    }
                    else -> if (!isShowingCameraPermission) {
                        dialogState.value = QrCodePromptState.CameraPermissionRequest.Requested
                    }
                }
            }
            PromptKey.AlertKey -> scope.launch { BackButtonTouchedActor(this@QrCodePromptViewModelActor) }
            PromptKey.ClosedKey -> {
                // Setting the flag before clearing the dialog means a repeated ResultKey cannot
                // raise a second request until the answer arrives.
                isShowingCameraPermission = true
                dialogState.value = null
            }
            PromptKey.OpenKey -> navigationState.value = null
            is PromptKey.CameraPermissionKey -> {
                // The answer ends the request in progress, and the permission is checked again
                // here rather than taken from the key.
                isShowingCameraPermission = false
                when {
                    permissionChecker.hasPermission("android.permission.CAMERA") -> scope.launch {
                        CameraPermissionAnsweredActor(
                            this@QrCodePromptViewModelActor
                        )
                    }
                    else -> navigationState.value = QrCodePromptState.Alert.Hidden
                }
            }
        }
    }
}
