/*
 * Turns button clicks and system back presses into PromptKey values sent to the view model's actor
 * channel, and renders each QrCodePromptState. The permission launcher, the alert dialog and the
 * back callback also report to the actor by sending keys. The actor answers through the next
 * state. Two Job properties hold the collections that handleState starts for the permission
 * request and the alert. The companion builds the view model from injected dependencies, the main
 * view model's channel and the nav args, so it can only run after injection and with arguments
 * set.
 */
package app.ui.addchild

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.addchild.viewmodel.PromptKey
import app.addchild.viewmodel.QrCodePromptState
import app.addchild.viewmodel.QrCodePromptViewModel
import app.addchild.viewmodel.QrCodePromptViewModelActor
import app.databinding.SignInBinding
import app.ui.appbar.BaseFragment
import app.ui.appbar.clicks
import app.util.CoroutineUtils
import app.viewmodel.common.ActorViewModelProvider
import com.fenralio.parent.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Asks how to add a child: scan the QR code shown on the child's device (after the camera
 * permission), or sign in instead. The close button shows when the args ask for it.
 */
open class QrCodePromptFragmentImpl : BaseFragment<PromptKey, QrCodePromptState, QrCodePromptViewModel, SignInBinding>(
    { inflater, parent, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_prompt, parent, attach) },
    { ViewModelFactory(it) }
) {

    // Read by ViewModelFactory, so it must be injected before the viewModel is first accessed.
    @Inject
    lateinit var viewModelActorFactoryFactory: QrCodePromptViewModelActor.Dependencies

    /**
     * Either answer goes to the actor, which reads the outcome from the permission checker.
     */
    private val cameraRequestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // This uses the fragment's lifecycleScope, not the view's, so the send is not tied to the
        // view lifecycle.
        lifecycleScope.launch { viewModel.actorChannel.send(PromptKey.CameraPermissionKey) }
    }

    // Both start as already completed jobs, so each property holds a Job from construction onward
    // with no work running.
    private var cameraPermissionJob: Job = Job().apply { complete() }
    private var alertJob: Job = Job().apply { complete() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Scan sends ResultKey, sign in sends EmptyKey and close sends AlertKey; collection
        // suspends below STARTED and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            merge(
                binding.scanQrCodeButton.clicks().map { PromptKey.ResultKey },
                binding.signInButton.clicks().map { PromptKey.EmptyKey },
                binding.closeButton.clicks().map { PromptKey.AlertKey }
            )
                .filterIsResumed()
                .collect { viewModel.actorChannel.send(it) }
        }
        // System back sends the same AlertKey as the close button instead of popping the fragment,
        // and the callback is removed with the view.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { viewModel.actorChannel.send(PromptKey.AlertKey) }
        }
    }

    // Visibility is reapplied on every state, so the close button always matches the latest state.
    override suspend fun handleState(state: QrCodePromptState) {
        binding!!.closeButton.isVisible = state.showCloseButton

        CoroutineUtils.collectInLifecycle(this, this::cameraPermissionJob, state.cameraPermissionRequest) {
            if (it is QrCodePromptState.CameraPermissionRequest.Requested) {
                // The answer arrives in the cameraRequestPermissionLauncher callback, which sends
                // CameraPermissionKey.
                cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA)
                // The system prompt now stands for the request, so it is not asked again meanwhile.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.actorChannel.send(PromptKey.ClosedKey) }
            }
        }

        // The actor sets the alert when the camera permission is denied.
        CoroutineUtils.collectInLifecycle(this, this::alertJob, state.alert) {
            // A null alert shows nothing. The OK button has no listener, so it only dismisses the
            // dialog, and any dismissal sends OpenKey.
            if (it != null) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.camera_permission_denied_title)
                    .setMessage(R.string.camera_permission_denied_message)
                    .setPositiveButton(R.string.ok, null)
                    .setOnDismissListener { lifecycleScope.launch { viewModel.actorChannel.send(PromptKey.OpenKey) } }
                    .show()
            }
        }
    }

    private companion object {
        fun ViewModelFactory(fragment: Fragment): Lazy<QrCodePromptViewModel> {
            // The cast assumes this factory is only used by QrCodePromptFragmentImpl, and
            // requireArguments throws if the fragment has no arguments.
            val promptFragment = fragment as QrCodePromptFragmentImpl
            val dependencies = promptFragment.viewModelActorFactoryFactory
            val args = QrCodePromptFragmentArgs.fromBundle(fragment.requireArguments())
            val actorFactory = QrCodePromptViewModelActor.Factory(
                promptFragment.mainViewModel.actorChannel,
                dependencies.featureFlagManager,
                dependencies.permissionChecker,
                cameraEnabled = args.showCloseButton
            )
            val viewModelFactory = QrCodePromptViewModel.ViewModelFactory(actorFactory)
            // With no ownerProducer, the view model is owned by this fragment.
            return fragment.viewModels(factoryProducer = { ActorViewModelProvider(fragment, null, viewModelFactory) })
        }
    }
}
