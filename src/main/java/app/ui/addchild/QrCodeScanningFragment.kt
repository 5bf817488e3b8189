/*
 * Shows a camera screen for scanning QR codes, turning permission results, close-button clicks and
 * back presses into actions sent to the view model's actor channel, and reacting to each emitted
 * state in handleState. BaseFragment is built with the two private objects below;
 * ViewModelInitializer reads viewModelActorFactoryFactory, so that field must be set before
 * BaseFragment invokes it. handleState starts the camera at most once per view, using
 * cameraDisplayed, and collects the permission and dialog flows into their own job fields.
 */
package app.ui.addchild

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.addchild.viewmodel.QrCodeScanningViewModelActor
import app.addchild.viewmodel.QrCodeScanningAction
import app.addchild.viewmodel.QrCodeScanningState
import app.addchild.viewmodel.QrCodeScanningViewModel
import app.ui.appbar.BaseFragment
import app.databinding.CameraBinding
import app.util.CoroutineUtils
import app.viewmodel.common.ActorViewModelProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

open class QrCodeScanningFragmentImpl : BaseFragment<QrCodeScanningAction, QrCodeScanningState, QrCodeScanningViewModel, CameraBinding>(
    BindingInflater,
    ViewModelInitializer
) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var barcodeScanningController: AddChildCameraController

    lateinit var viewModelActorFactoryFactory: QrCodeScanningViewModelActor.Dependencies

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created.
     * The callback ignores the granted flag and sends ScanStarted either way.
     */
    val cameraRequestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(QrCodeScanningAction.ScanStarted)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset on every new view so that handleState starts the camera again for it.
        cameraDisplayed = false
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(QrCodeScanningAction.DialogDismissed)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Throws if the binding is already gone when the block runs.
            val binding = binding!!
            // Clicks are forwarded only while the fragment is resumed; each click becomes a
            // ScanCancelled action.
            merge(
                binding.closeButton
                    .clicks()
                    .map { QrCodeScanningAction.ScanCancelled }
            )
                .filterIsResumed()
                .onEach(viewModel.actorChannel::send)
                .collect()
        }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                viewLifecycleOwner.lifecycleScope.launch {
                    QrCodeStateCollector(this@QrCodeScanningFragmentImpl)()
                }
            }
    }

    override suspend fun handleState(state: QrCodeScanningState) {
        if (state.displayCamera) {
            val cameraProvider = barcodeScanningController.getCameraProvider()
            // The camera is started only once per view
            if (!cameraDisplayed) {
                // Runs the setup in the view's lifecycle scope, so it is cancelled along with the
                // view.
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    QrCodeCameraSetup(this@QrCodeScanningFragmentImpl, cameraProvider)()
                }
                cameraDisplayed = true
            }
        }

        // Each flow keeps its own job field, passed by property reference.
        CoroutineUtils.collectInLifecycle(this, this::cameraPermissionJob, state.cameraPermissionRequest, CameraPermissionHandler(this))

        CoroutineUtils.collectInLifecycle(this, this::barcodeJob, state.launchDialog, ChildRegistrationHandler(this))
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Set to true once camera setup has been launched for the current view.
     */
    var cameraDisplayed: Boolean = false

    // Both jobs start out already completed.
    private var cameraPermissionJob: Job = Job().apply { complete() }
    internal var barcodeJob: Job = Job().apply { complete() }
}

/**
 * Adapts CameraBinding.inflate to the function type BaseFragment expects.
 */
private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CameraBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, check: Boolean): CameraBinding {
        return CameraBinding.inflate(layoutInflater, parent, check)
    }
}

private object ViewModelInitializer : (Fragment) -> Lazy<QrCodeScanningViewModel> {
    override fun invoke(fragment: Fragment): Lazy<QrCodeScanningViewModel> {

        // The cast throws ClassCastException for any other fragment type.
        val dependencies = (fragment as QrCodeScanningFragmentImpl).viewModelActorFactoryFactory
        // The actor gets the main view model's channel, so it can send actions to the parent.
        val parentActionChannel = fragment.mainViewModel.actorChannel

        val factory = QrCodeScanningViewModelActor.Factory(
            parentActionChannel,
            permissionChecker = dependencies.permissionChecker,
            featureFlagManager = dependencies.featureFlagManager
        )

        val viewModelFactory = QrCodeScanningViewModel.ViewModelFactory(factory)
        // The view model is scoped to this fragment and built through the actor factory.
        return fragment.viewModels<QrCodeScanningViewModel> {
            ActorViewModelProvider(fragment, null, viewModelFactory)
        }
    }
}
