/*
 * Shows a cancel/ok dialog with a description and a progress bar, driven by the view model that
 * ViewModelInitializer builds. The binding is inflated in onCreateDialog and cleared in
 * onDestroyView, so handleState must only run while the view exists. Ok clicks reach the view
 * model through ButtonShowListener, and each state pushed back enables the ok button, swaps the
 * description for the progress bar while loading and hands the state's navigation to handleEvent.
 */
package app.ui.applock

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.ProgressBinding as ViewStopDeviceRulesBinding
import app.ui.appbar.BaseDialogFragment
import app.viewmodel.child.StopDeviceRulesViewModel as AppLockViewModel
import app.viewmodel.child.DeviceRulesActor as StopDeviceRulesActor
import app.viewmodel.child.StopRecipesNavigation
import kotlin.reflect.KMutableProperty0
import app.viewmodel.child.StopDeviceRulesState
import com.fenralio.parent.R
import kotlinx.coroutines.Job

open class StopDeviceRulesDialog : BaseDialogFragment<StopRecipesNavigation, StopDeviceRulesState, AppLockViewModel>(ViewModelInitializer) {
    private var binding: ViewStopDeviceRulesBinding? = null
    /**
     * Must be assigned before the view model is first requested, because ViewModelInitializer
     * reads it when building the actor factory.
     */
    lateinit var viewModelActorFactoryFactory: StopDeviceRulesActor.DeviceRulesActorDependencies

    // Both jobs start out already completed
    var viewJob: Job = Job().apply { complete() }
    var navigationJob: Job = Job().apply { complete() }

    /**
     * Throws IllegalArgumentException with "Arguments were null!" when no "arguments" parcelable
     * was put in the fragment arguments.
     */
    val args: LocationHistoryArgs.Arguments
        get() = requireNotNull(arguments?.getParcelable<LocationHistoryArgs.Arguments>("arguments")) {
            "Arguments were null!"
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ViewStopDeviceRulesBinding.inflate(LayoutInflater.from(requireContext()))
        return AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .setNegativeButton(getString(R.string.cancel), DialogButtonListener.cancelListener)
            .setPositiveButton(getString(R.string.ok), DialogButtonListener.okListener)
            .create().apply {
                setOnShowListener(ButtonShowListener(this, this@StopDeviceRulesDialog))
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override suspend fun handleState(state: StopDeviceRulesState) {
        // Assumes the dialog is the AlertDialog made in onCreateDialog.
        val positiveButton = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.isEnabled = state.enableOkButton
        // For example, isLoading = true hides the description but keeps its space (INVISIBLE) and
        // shows the progress bar, while false removes the bar entirely (GONE).
        binding!!.description.visibility = if (state.isLoading) View.INVISIBLE else View.VISIBLE
        binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        handleEvent(NavigationJobReference(this) as KMutableProperty0<Job>, state.navigation, LocationEventHandler(this))
    }

}
