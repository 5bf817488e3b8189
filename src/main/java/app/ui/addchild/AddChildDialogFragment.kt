/*
 * Shows a dialog for adding a child: its body and buttons are rendered from AddChildUiState, and
 * clicks on the confirm button are sent to the view model's actor channel as
 * AddChildResult.Dismissed. ViewModelFactoryInit builds the view model lazily from the "arguments"
 * Parcelable, viewModelActorFactoryFactory and mainViewModel's channel, so these must be set
 * before viewModel is first read. onCreateDialog creates the binding and onDestroyView clears it;
 * handleState dereferences it with !!, so it must run between those two calls. Each state's
 * navigation event is consumed once, while the dialog is resumed, through handleNavigation.
 */
package app.ui.addchild

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.addchild.viewmodel.AddChildResult
import app.addchild.viewmodel.AddChildUiState
import app.addchild.viewmodel.AddChildViewModel
import app.addchild.viewmodel.RegisterChildViewModelActor
import app.databinding.ProgressTextBinding
import app.ui.appbar.BaseDialogFragment
import app.ui.appbar.LaunchWhenResumedFunction
import app.ui.appbar.clicks
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.ActorViewModelProvider
import app.viewmodel.common.Event
import com.fenralio.parent.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * A dialog fragment for adding a child.
 *
 * This fragment shows the state of the [AddChildViewModel] (description text or progress)
 * and sends clicks on the confirm button to the ViewModel's action channel.
 *
 * @property binding Data binding reference for the dialog's views.
 */
open class AddChildDialogFragment: BaseDialogFragment<AddChildResult, AddChildUiState, AddChildViewModel>(ViewModelFactoryInit) {

    // ==================== Properties ====================

    lateinit var viewModelActorFactoryFactory: RegisterChildViewModelActor.Dependencies
    private var binding: ProgressTextBinding? = null
    /**
     * Starts as an already-completed Job, so it reports not active until another job replaces it.
     */
    var scopeJob: Job = Job().apply { complete() }

    // ==================== Fragment Lifecycle ====================

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val inflater = LayoutInflater.from(requireContext())
        // The view is inflated with no parent and not attached, because setView below makes the
        // dialog host the root.
        binding = ProgressTextBinding.inflate(inflater, null, false)

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding!!.root)
        builder.setTitle(R.string.add_child)
        // Both listeners return without acting; confirm clicks reach the view model through the
        // show listener instead.
        builder.setNegativeButton(getString(R.string.cancel), DialogButtonListener.cancelListener)
        builder.setPositiveButton(getString(R.string.confirm), DialogButtonListener.confirmListener)

        val dialog = builder.create()
        // AlertDialog buttons can only be fetched once the dialog is shown, so the button colour
        // and click wiring happen here and not in the builder.
        dialog.setOnShowListener {

            val cancelColor = dialog.context.getColor(R.color.text_secondary)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor)

            // ViewModel wiring for button clicks
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).clicks()
                .map { AddChildResult.Dismissed }
                // Only forward clicks while the fragment is resumed
                .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
                .onEach(viewModel.actorChannel::send)
                .launchIn(lifecycleScope)
        }
        return dialog
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references after the view is destroyed; a later handleState call would
        // throw at binding!!.
        binding = null
    }

    // ==================== ViewState ====================

    override suspend fun handleState(state: AddChildUiState) {
        // The cast relies on the dialog created in onCreateDialog; it throws if no dialog exists
        // yet.
        val dialog = dialog as AlertDialog
        val positiveButton: Button
        val negativeButton: Button

        // Update positive button (Confirm)
        positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // A Showing state sets visibility, enabled flag and text together; Hidden uses GONE, so
        // the button takes no space.
        when (val confirmButton = state.confirmButton) {
            is AddChildUiState.Button.Showing -> {
                positiveButton.visibility = View.VISIBLE
                positiveButton.isEnabled = confirmButton.isEnabled
                positiveButton.setText(confirmButton.textRes)
            }
            is AddChildUiState.Button.Hidden -> {
                positiveButton.visibility = View.GONE
            }
        }

        // Update negative button (Cancel)
        negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        when (val cancelButton = state.cancelButton) {
            is AddChildUiState.Button.Showing -> {
                negativeButton.visibility = View.VISIBLE
                negativeButton.isEnabled = cancelButton.isEnabled
                negativeButton.setText(cancelButton.textRes)
            }
            is AddChildUiState.Button.Hidden -> {
                negativeButton.visibility = View.GONE
            }
        }

        // Update main content display
        when (state) {

            // Show prompt text
            is AddChildUiState.Prompt -> {
                binding!!.label.visibility = View.VISIBLE
                binding!!.label.setText(state.titleRes)
                binding!!.progress.visibility = View.GONE
            }
            // Show loading indicator
            is AddChildUiState.Loading -> {
                // INVISIBLE keeps the label's space in the layout while the progress indicator is
                // shown in its place.
                binding!!.label.visibility = View.INVISIBLE
                binding!!.progress.visibility = View.VISIBLE
            }
            // Show error message
            is AddChildUiState.Failed -> {
                // Failed is shown like Prompt, but with the error text in the label.
                binding!!.label.visibility = View.VISIBLE
                binding!!.label.setText(state.errorTextRes)
                binding!!.progress.visibility = View.GONE
            }
        }
        
        // Handle navigation
        handleNavigation(
            this,
            NavigationJobProperty(this),
            state.navigation,
            StateChangeHandler(this)
        )
    }

    // ==================== Dialog Actions ====================

    private class DialogButtonListener(
        private val index: Int
    ) : DialogInterface.OnClickListener {

        /**
         * Index 0 and index 1 both return; any other index throws NullPointerException, and only
         * the two companion instances are ever constructed.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (index) {
                0 -> return
                1 -> return
                else -> throw NullPointerException()
            }
        }

        companion object {
            val cancelListener = DialogButtonListener(0)
            val confirmListener = DialogButtonListener(1)
        }
    }

    // ==================== Factory ====================

    private object ViewModelFactoryInit: (Fragment) -> Lazy<AddChildViewModel> {

        /**
         * Casts to AddChildDialogFragment first, so passing any other fragment throws
         * ClassCastException before the dependencies are read.
         */
        override fun invoke(fragment: Fragment): Lazy<AddChildViewModel> {
            fragment as AddChildDialogFragment

            val actorDeps = fragment.viewModelActorFactoryFactory
            // A missing bundle or a missing "arguments" entry both end in
            // IllegalArgumentException.
            val args = fragment.arguments?.getParcelable<RegisterChildFragment.Arguments>("arguments")
                ?: throw IllegalArgumentException("Arguments were null!")
            // Combines the scanned raw URI from the arguments, the main view model's channel and
            // three injected dependencies into the actor factory.
            val factory = RegisterChildViewModelActor.Factory(
                args.rawUriValue,
                fragment.mainViewModel.actorChannel,
                actorDeps.dataLayer,
                actorDeps.qrCodeUriParser,
                actorDeps.featureFlagManager
            )
            val wrapperFactory = AddChildViewModel.Factory(factory)
            // viewModels returns a lazy delegate, so factoryProducer and ActorViewModelProvider
            // run only on first access to its value.
            return fragment.viewModels<AddChildViewModel>(
                factoryProducer = {
                    ActorViewModelProvider(fragment, null, wrapperFactory)
                }
            )
        }
    }
}

/**
 * Hands [event]'s value to [block] once, while the dialog is resumed, in the job [jobProperty] holds.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> handleNavigation(fragment: AddChildDialogFragment, jobProperty: NavigationJobProperty, event: Event<AddChildResult, T>, block: (T) -> Unit) =
    with(event) {
        // The job is read and replaced through the navigationJob property reference; the cast
        // widens the view model's type parameters so the event can consume results from it.
        fragment.lifecycleScope.launchToConsume(jobProperty::navigationJob, LaunchWhenResumedFunction, fragment.viewModel as ActorViewModel<AddChildResult?, *>, block)
    }
