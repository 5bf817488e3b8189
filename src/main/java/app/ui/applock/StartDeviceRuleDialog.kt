/*
 * Shows a duration picker and, on Start, asks the view model to start a device rule. The
 * base-class lambda builds the view model from the fragment's arguments, the main view model's
 * channel, the parent DeviceRulesFragment's channel and injected dependencies. Once the dialog is
 * shown, Start clicks and picked durations become actions sent to the view model's channel.
 * handleState draws each state back onto the button, picker and progress bar, and dismisses on
 * navigation. The binding lives from onCreateDialog until onDestroyView.
 */
package app.ui.applock

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.fenralio.parent.R
import app.ui.appbar.BaseDialogFragment
import app.viewmodel.child.RestrictFunctionalityAction
import app.viewmodel.child.StartDeviceRuleActor
import app.viewmodel.child.StartDeviceRuleState
import app.viewmodel.child.StartDeviceRuleViewModel
import app.viewmodel.common.ActorViewModelProvider
import app.databinding.DurationPickerBinding3 as ViewStartDeviceRuleBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

/**
 * The casts throw ClassCastException unless this fragment is a StartDeviceRuleDialog hosted by a
 * DeviceRulesFragment.
 */
internal open class StartDeviceRuleDialog : BaseDialogFragment<RestrictFunctionalityAction, StartDeviceRuleState, StartDeviceRuleViewModel>({
	val dialogFragment = it as StartDeviceRuleDialog
	val actorFactory = StartDeviceRuleActor.StartDeviceRuleActorFactory(
		dialogFragment.recipeArguments.childIdentifier,
		dialogFragment.recipeArguments.name,
		dialogFragment.recipeArguments.ruleId,
		dialogFragment.recipeArguments.udid,
		dialogFragment.mainViewModel.actorChannel,
		(dialogFragment.requireParentFragment() as DeviceRulesFragment).viewModel.actorChannel, dialogFragment.viewModelActorFactoryFactory.dataLayer, dialogFragment.viewModelActorFactoryFactory.featureFlagManager
	)
	val viewModelFactory = StartDeviceRuleViewModel.StartDeviceRuleViewModelFactory(actorFactory)
	dialogFragment.viewModels<StartDeviceRuleViewModel> { ActorViewModelProvider(dialogFragment, null, viewModelFactory) }
}) {
	private var binding: ViewStartDeviceRuleBinding? = null

	@Inject
	lateinit var viewModelActorFactoryFactory: StartDeviceRuleActor.StartDeviceRuleActorDependencies

	// Created already completed, so there is no active work until handleEvent is given this
	// property by reference.
	private var job: Job = Job().apply { complete() }

	// The bundle is read again on every access, and a missing "arguments" parcelable throws
	// IllegalArgumentException with this message.
	private val recipeArguments: RuleFragmentArgs.Arguments
		get() = requireNotNull(arguments?.getParcelable<RuleFragmentArgs.Arguments>("arguments")) {
			"Arguments were null!"
		}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		binding = ViewStartDeviceRuleBinding.inflate(LayoutInflater.from(requireContext()), null, false)
		// clicks() later installs its own listener on the Start button, replacing the dialog's
		// handler, so pressing Start doesn't auto-dismiss; dismissal comes from the navigation
		// state.
		return AlertDialog.Builder(requireContext())
			.setView(binding!!.root)
			.setNegativeButton(
				getString(R.string.cancel)
			) { _, _ -> }
			.setPositiveButton(
				getString(R.string.start)
			) { _, _ -> }
			.create()
			.also {
				// AlertDialog buttons only exist once the dialog is shown, so wiring waits for
				// onShow.
				it.setOnShowListener(DialogShowListener(it, this))
			}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Any handleState call after this would throw on binding!!.
		binding = null
	}

	override suspend fun handleState(state: StartDeviceRuleState) {
		val okButton  = (requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
		okButton.isEnabled = state.enableStartButton

		this.binding!!.durationPicker.selectedDuration.value = state.duration
		this.binding!!.descriptionText.text = state.name

		// INVISIBLE keeps the picker's space, so the dialog doesn't shrink while the progress bar
		// shows.
		if (state.isLoading) {

			this.binding!!.durationPicker.visibility = View.INVISIBLE
			this.binding!!.progressBar.visibility = View.VISIBLE

		} else {

			this.binding!!.durationPicker.visibility = View.VISIBLE
			this.binding!!.progressBar.visibility = View.GONE

		}

		// A navigation event in the state dismisses the dialog.
		handleEvent(::job, state.navigation, { dismiss() })
	}

	private class DialogShowListener(
		private val dialog: AlertDialog,
		private val dialogFragment: StartDeviceRuleDialog
	) :
		DialogInterface.OnShowListener {
		override fun onShow(dialogInterface: DialogInterface) {

			val cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
			cancelButton.setTextColor(dialog.context.getColor(R.color.text_secondary))

			val okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

			// Collection runs in the fragment's lifecycleScope, so it stops when that scope is
			// cancelled.
			merge(
				okButton.clicks().map { RestrictFunctionalityAction.RestrictFunctionalityDoneAction },
				dialogFragment.binding!!.durationPicker.selectedDuration.map {
					RestrictFunctionalityAction.DurationUpdated(it)
				}
			)
				// Actions are only forwarded while the dialog is resumed.
				.filter { dialogFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
				.onEach(dialogFragment.viewModel.actorChannel::send)
				.launchIn(dialogFragment.lifecycleScope)
		}
	}
}
