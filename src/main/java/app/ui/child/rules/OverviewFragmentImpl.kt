/*
 * Runs the wizard step where a rule's name is edited and its time and place are summarised. Name
 * edits, close clicks and save clicks become NameEvent values, pass through filterIsResumed and go
 * to the view model's actor channel, and the system back action sends the same reset event as the
 * close button. State flows back through handleState, which updates the buttons, the name field
 * and the when/where rows. The locations view model is built lazily from the navigation arguments
 * and the injected provider and is scoped to the wizard's navigation graph, so both must be
 * available before it is first read.
 */
package app.ui.child.rules

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.navGraphViewModels
import app.databinding.ScheduleScreenBinding
import app.location.viewmodel.LocationDataViewModelActor.ActorFactoryProvider
import app.location.viewmodel.LocationsViewModel
import app.rules.viewmodel.LocationWizardActor.LocationWizardDependencies
import app.rules.viewmodel.NameEvent
import app.rules.viewmodel.OverviewState
import app.rules.viewmodel.OverviewViewModel
import app.ui.appbar.AppBarLiftController
import app.ui.appbar.BaseFragment
import app.util.CoroutineUtils.applyImeInsets
import app.ui.util.throttledClickFlow
import app.ui.util.throttledContentFlow
import com.fenralio.parent.R
import app.viewmodel.common.ActorViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Overview step of the device rule wizard: the rule's name, when and where.
 */
open class OverviewFragmentImpl : BaseFragment<NameEvent, OverviewState, OverviewViewModel, ScheduleScreenBinding>(
        ScheduleBindingInflater,
        ViewModelFactory,
) {
    /** Injected dependencies */
    @Inject
    internal lateinit var viewModelActorFactoryFactory: LocationWizardDependencies

    /**
     * Supplies createFactory for the locations view model, so it must be injected before
     * locationDataViewModel is first read.
     */
    @Inject
    internal lateinit var locationDataViewModelActorFactoryFactory: ActorFactoryProvider

    /** Grab arguments */
    internal val args: OverviewFragmentArgs by NavArgsLazy(OverviewFragmentArgs::class, ArgumentsGetter(this))

    /** Get LocationsViewModel, scoped to the device rule wizard's navigation graph */
    internal val locationDataViewModel: LocationsViewModel by lazy {
        // Reading args here throws IllegalStateException through ArgumentsGetter if the fragment
        // has no arguments.
        val childIdentifier = args.childIdentifier
        val factory = LocationsViewModel.LocationsViewModelFactory(
                locationDataViewModelActorFactoryFactory.createFactory(
                        mainViewModel.actorChannel,
                        childIdentifier,
                )
        )
        // Scoping to the wizard's navigation graph gives every fragment in that graph the same
        // instance, and .value resolves it at once inside this lazy.
        navGraphViewModels<LocationsViewModel>(R.id.device_rule_wizard_nav_graph) { ActorViewModelProvider(this, null, factory) }.value
    }

    /** Starts out already completed. */
    private var coroutineScope: Job = Job().apply {
        complete()
    }
    private val scheduleBinding: ScheduleScreenBinding
        get() = binding as ScheduleScreenBinding

    /** @inheritDoc */
    override fun findTextField(): EditText = scheduleBinding.nameInput

    /** @inheritDoc */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(scheduleBinding) {
            applyImeInsets(
                    motionRoot,
                    bottomSystemBarsSpace,
                    imeMinusBottomSpace,
                    imeSpace,
            )
            AppBarLiftController(scrollContent, toolbar)
        }

        // Merging keeps name updates, resets and commits in the order they happen, and collect()
        // keeps this coroutine running until the view's lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val nameChannel = scheduleBinding.nameInput.throttledContentFlow()
            val backClickChannel = scheduleBinding.closeButton.throttledClickFlow()
            val saveClickChannel = scheduleBinding.saveButton.throttledClickFlow()
            merge(
                    nameChannel.map { NameEvent.NameUpdated(it) },
                    backClickChannel.map { NameEvent.NameReset },
                    saveClickChannel.map { NameEvent.NameCommitted },
            )
                    .filterIsResumed()
                    .onEach(viewModel.actorChannel::send)
                    .collect()
        }

        // While the view lifecycle is active this callback takes the back press and sends
        // NameReset, the same event as the close button, so the view model decides what going back
        // means.
        onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.actorChannel.send(NameEvent.NameReset)
                    }
                },
        )
    }

    /**
     * Applies one OverviewState to the views.
     */
    override suspend fun handleState(state: OverviewState) {
        scheduleBinding.apply {
            saveButton.isEnabled = state.enableSaveButton
            closeButton.apply {
                contentDescription = getString(
                        when (state.backCloseButton) {
                            // Back and Close each choose a matching content description and icon,
                            // so the spoken label and the image stay in step.
                            OverviewState.BackCloseButton.Back -> R.string.back
                            OverviewState.BackCloseButton.Close -> R.string.close
                        }
                )
                setImageResource(
                        when (state.backCloseButton) {
                            OverviewState.BackCloseButton.Back -> R.drawable.ic_left
                            OverviewState.BackCloseButton.Close ->  R.drawable.ic_close
                        }
                )
            }
            val nameText = nameInput.text?.toString() ?: ""
            // The field is rewritten only when it differs, so when the user types "Gym" and the
            // state echoes "Gym", setText is skipped and the cursor is not moved.
            if (nameText != state.ruleName) {
                nameInput.setText(state.ruleName)
            }
            state.selectedDeviceRuleTextRes?.let { textRes ->
                timeLabel.setText(textRes)
            } ?: run {
                // A null text resource clears the label instead of leaving earlier text in place.
                timeLabel.text = null
            }

            // Each row is hidden when its text is null; whenText needs a context to resolve, while
            // whereText is set as it is.
            whenContainer.isVisible = state.whenText != null
            whenText.text = state.whenText?.resolve(requireContext())
            whereContainer.isVisible = state.whereText != null
            whereText.text = state.whereText
        }
    }
}
