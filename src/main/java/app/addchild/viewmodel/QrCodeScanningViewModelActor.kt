/*
 * Drives the QR code scanning screen by turning scanner and dialog actions into updates of three
 * flows: a pending dialog, whether camera permission is granted, and a permission rationale
 * request. The init block combines those flows through ScanningStateCombiner and hands each
 * combined value to ScanningStateUpdater, so the screen state is rebuilt whenever any one of them
 * changes. The flag isShowingCameraPermission is stored in savedStateMap rather than a plain
 * field, and it decides whether dismissing a dialog raises a permission request. Cancelling and
 * starting a scan without permission launch follow-up work on the actor's scope instead of setting
 * state directly.
 */
package app.addchild.viewmodel

import android.Manifest
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.permissions.PermissionChecker
import app.savedstate.delegates.SavedStateMap
import app.savedstate.delegates.SavedStatePropertyProvider
import app.addchild.viewmodel.QrCodeScanningState.CameraPermissionRequest
import app.addchild.viewmodel.QrCodeScanningState.LaunchDialog
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class QrCodeScanningViewModelActor(
    private val permissionChecker: PermissionChecker,
    internal val parentActionChannel: SendChannel<MainAction>,
    scope: CoroutineScope,
    actionChannel: SendChannel<in QrCodeScanningAction>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<QrCodeScanningState>>,
    defaultState: QrCodeScanningState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<QrCodeScanningAction, QrCodeScanningState>(
    scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
) {
    // TODO: Should be in state?
    private var isShowingCameraPermission: Boolean by SavedStatePropertyProvider(savedStateMap, false)

    /**
     * The dialog to show; while it is non-null, further barcode scans are ignored.
     */
    private val messageState = MutableStateFlow<LaunchDialog?>(null)
    /**
     * Set to Requested when a dialog is dismissed without camera permission, and cleared by
     * ScanCompleted.
     */
    private val rationaleState = MutableStateFlow<CameraPermissionRequest?>(null)
    /**
     * Seeded once from the real permission, then re-read on DialogDismissed and ScanStarted so
     * that later grants or revocations reach the state.
     */
    private val cameraPermissionGranted =
        MutableStateFlow(permissionChecker.hasPermission(Manifest.permission.CAMERA))

    /**
     * All three are StateFlows with initial values, so combine emits a first combined state right
     * away; collection stops when scope is cancelled.
     */
    init {
        combine(messageState, cameraPermissionGranted, rationaleState, ScanningStateCombiner::invoke)
            .onEach(ScanningStateUpdater(this)::invoke)
            .launchIn(scope)
    }

    /**
     * Called by BaseViewModelActor.process for each non-null action.
     */
    override fun handleAction(action: QrCodeScanningAction) {
        when (action) {
            QrCodeScanningAction.DialogDismissed -> {
                val cameraPermissionGranted = permissionChecker.hasPermission(Manifest.permission.CAMERA)
                // The request is raised only if permission is missing and the flag is unset; after
                // ScanCompleted sets the flag, a dismissal without permission leaves
                // rationaleState untouched.
                if (!cameraPermissionGranted && !isShowingCameraPermission) {
                    rationaleState.value = CameraPermissionRequest.Requested
                }
                // The local value shadows the field, so the flow is written through this.
                this.cameraPermissionGranted.value = cameraPermissionGranted
            }
            QrCodeScanningAction.ScanStarted -> {
                // Resetting the flag lets a later dismissal raise a permission request again.
                isShowingCameraPermission = false
                val granted = permissionChecker.hasPermission(Manifest.permission.CAMERA)
                cameraPermissionGranted.value = granted
                if (!granted) {
                    // The follow-up is built inside a coroutine on scope, so handleAction returns
                    // before it runs.
                    scope.launch {
                        CameraPermissionAnsweredAction(this@QrCodeScanningViewModelActor)
                    }
                }
            }
            is QrCodeScanningAction.BarcodesScanned -> {
                // If a batch holds three barcodes, only the first one's rawValue opens a dialog; a
                // null rawValue opens none.
                if (messageState.value == null) {
                    action.barcodes.firstOrNull()?.rawValue?.also { token ->
                        messageState.value =
                            LaunchDialog.LaunchRegisterChild(token)
                    }
                }
            }
            // Handled like the back button, launched on scope.
            QrCodeScanningAction.ScanCancelled -> {
                scope.launch {
                    BackButtonTouchedAction(this@QrCodeScanningViewModelActor)
                }
            }
            // Clearing the dialog lets the next scanned barcode open a new one.
            QrCodeScanningAction.ScanFailed -> {
                messageState.value = null
            }
            QrCodeScanningAction.ScanCompleted -> {
                // Marks the prompt as shown and drops any pending rationale request.
                isShowingCameraPermission = true
                rationaleState.value = null
            }
        }
    }

    /**
     * Holds the dependencies only this actor needs and passes them on together with the
     * per-instance values that createActor receives.
     */
    class Factory(
        private val parentActionChannel: SendChannel<MainAction>,
        private val permissionChecker: PermissionChecker,
        private val featureFlagManager: FeatureFlagStore
    ) : BaseViewModelActor.ActorFactory<QrCodeScanningAction, QrCodeScanningState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in QrCodeScanningAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<QrCodeScanningState>>,
            defaultState: QrCodeScanningState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<QrCodeScanningAction, QrCodeScanningState> =
            QrCodeScanningViewModelActor(
                permissionChecker,
                parentActionChannel,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager
            )
    }

    class Dependencies(
        val permissionChecker: PermissionChecker,
        val featureFlagManager: FeatureFlagStore
    )
}
