package app.ui.applock

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.ViewStopDeviceRulesBinding
import app.ui.appbar.BaseDialogFragment
import app.viewmodel.child.AppLockViewModel
import app.viewmodel.child.StopDeviceRulesActor
import app.viewmodel.child.StopDeviceRulesState
import com.fenralio.parent.R
import kotlinx.coroutines.Job

/**
 * The view model comes from ViewModelInitializer, which reads viewModelActorFactoryFactory and
 * args, so both must be ready before viewModel is first read.
 */
class StopDeviceRulesDialog : BaseDialogFragment<AppLockViewModel, StopDeviceRulesState>(ViewModelInitializer) {
    private var binding: ViewStopDeviceRulesBinding? = null
    lateinit var viewModelActorFactoryFactory: StopDeviceRulesActor.DeviceRulesActorDependencies

    // Both jobs start out already completed
    var viewJob: Job = Job().apply { complete() }
    var actionJob: Job = Job().apply { complete() }

    /**
     * Throws IllegalArgumentException if the "arguments" entry is missing.
     */
    val args: StopDeviceRulesScreen.Arguments
        get() = requireNotNull(arguments?.getParcelable<StopDeviceRulesScreen.Arguments>("arguments")) {
            "Arguments were null!"
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The AlertDialog hosts this view, so it is inflated here rather than in onCreateView.
        binding = ViewStopDeviceRulesBinding.inflate(LayoutInflater.from(requireContext()))
        return AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .setNegativeButton(getString(R.string.cancel), DialogButtonListener.cancelListener)
            .setPositiveButton(getString(R.string.ok), DialogButtonListener.okListener)
            .create().apply {
                // The dialog buttons exist only once it is shown, so button setup waits for the
                // show listener.
                setOnShowListener(ButtonShowListener(this, this@StopDeviceRulesDialog))
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; onStateUpdate would throw after this.
        binding = null
    }

    override suspend fun onStateUpdate(state: StopDeviceRulesState) {
        val positiveButton = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.isEnabled = state.enabled
        binding!!.description.visibility = if (state.loading) View.INVISIBLE else View.VISIBLE
        binding!!.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
        handleAction(StopDeviceRulesActionCallback(this), state.action, StopDeviceRulesErrorCallback(this))
    }

}
