/*
 * Shows one date and time step of a device-rule wizard as a list, sends user input to a view
 * model's actor channel as WizardEvents, and draws each DateTimeSelectionState it gets back. The
 * view model is built in the base-class constructor lambda from injected dependencies and the
 * parent fragment's rules view model. It is scoped to the wizard nav graph. The adapter exists
 * only between onViewCreated and onDestroyView, and handleState dereferences both adapter and
 * binding with !!, so it must only run while the view is alive.
 */
package app.ui.child.rules

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.fenralio.parent.R
import app.coroutines.DispatcherProvider
import app.util.mapState
import app.databinding.BaseOnboardingBinding as FragmentDateTimeSelectionBinding
import app.rules.viewmodel.DateTimeParentStateMapper
import app.rules.viewmodel.DateTimeSelectionActor
import app.rules.viewmodel.DateTimeSelectionState
import app.rules.viewmodel.DateTimeSelectionState.BackCloseButton
import app.rules.viewmodel.DateTimeSelectionViewModel
import app.rules.viewmodel.WizardEvent
import app.ui.adapter.delegate.applyItemCondition
import app.ui.adapter.delegate.isLastItem
import app.ui.adapter.delegate.configureDecorations
import app.ui.appbar.BaseFragment
import javax.inject.Inject
import app.viewmodel.common.ActorViewModelProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

open class DateTimeSelectionFragmentImpl : BaseFragment<WizardEvent, DateTimeSelectionState, DateTimeSelectionViewModel, FragmentDateTimeSelectionBinding>(
    FragmentDateTimeSelectionBinding::inflate,
    {
        /**
         * The lambda gets the fragment as a general type, so it is cast back here to reach the
         * injected fields and nav args.
         */
        val fragment = it as DateTimeSelectionFragmentImpl
        val dependencies = fragment.viewModelActorFactoryFactory
        val showCloseButton = fragment.viewModelDelegate.showCloseButton
        /**
         * The parent fragment must implement DeviceRuleWizardViewModelProvider, or this cast
         * throws a ClassCastException.
         */
        val parentActionChannel = (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel.actorChannel
        val parentViewModel = (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel
        /**
         * The mapped flow uses the parent view model's scope, so the mapping lives as long as that
         * view model does.
         */
        val parentStateFlow = parentViewModel.tickerStateFlow.mapState(parentViewModel.viewModelScope, DateTimeParentStateMapper)
        val factory = DateTimeSelectionActor.DateTimeSelectionActorFactory(
                showCloseButton,
                parentActionChannel,
                parentStateFlow,
                dependencies.dateTimeSelectionAdapterItemTransformer,
                dependencies.featureFlagManager
        )
        val viewModelFactory = DateTimeSelectionViewModel.Factory(factory)
        /**
         * Scoping to device_rule_wizard_nav_graph means every destination in that graph gets the
         * same view model instance.
         */
        fragment.navGraphViewModels<DateTimeSelectionViewModel>(R.id.device_rule_wizard_nav_graph) { ActorViewModelProvider(fragment, null, viewModelFactory) }
    }
), TimePickerCallback {
    // Nullable so the fragment does not keep the adapter after its view is destroyed.
    private var adapter: RulesAdapter? = null

    // Only showCloseButton is read from these arguments, and only while building the actor
    // factory.
    private val viewModelDelegate by navArgs<DateTimeSelectionFragmentArgs>()
    @Inject
    lateinit var viewModelActorFactoryFactory: DateTimeSelectionActor.DateTimeSelectionDependencies
    @Inject
    lateinit var dispatchers: DispatcherProvider

    // Starts out completed, so no time picker work is active yet
    var timePickerJob: Job = Job().apply { complete() }

    // Sending happens in the view lifecycle scope, so the event is dropped if the view is
    // destroyed first.
    override fun setTime(hours: Int, minutes: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(WizardEvent.TimeSet(hours, minutes))
        }
    }

    // Closing the picker sends Started instead of a separate dismiss event.
    override fun dismissTimePicker() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(WizardEvent.Started)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is created before the super call, so it already exists for anything the base
        // class does from onViewCreated.
        adapter = RulesAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // With change animations off, items that change in place are not cross-faded.
        binding.list.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.list.adapter = adapter!!
        binding.list.configureDecorations<ScheduleRow, ScheduleRow.RowType> {
            // Matches section headers only, and ignores the position and the list.
            val weekdayPickerMatcher = { item: ScheduleRow, _: Int, _: List<ScheduleRow> -> item is ScheduleRow.SectionHeader }
            applyItemCondition(weekdayPickerMatcher) {
                setTop { context.resources.getDimensionPixelSize(R.dimen.device_rules_rules_top_space) }
            }
            applyItemCondition(isLastItem()) {
                setBottomProvider { context.resources.getDimensionPixelSize(R.dimen.device_rules_rule_always_bottom_space) }
            }
        }

        // Collection pauses while the lifecycle is below STARTED, so clicks and adapter changes
        // are sent only when the view is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            throttleEvents(
                merge(
                    adapter!!.changes,
                    binding.icon.clicks().map {
                        // The icon sends the same event as the back handler.
                        WizardEvent.Dismissed
                    },
                    binding.button.clicks().map {
                        WizardEvent.Opened
                    }
                )
            ).onEach(viewModel.actorChannel::send).collect()
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While it is
        // active, back sends Dismissed and the fragment does not pop on its own.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.send(WizardEvent.Dismissed)
            }
        }
    }

    override suspend fun handleState(state: DateTimeSelectionState) {
        adapter!!.submitList(state.items)
        val binding = binding!!
        binding.button.isEnabled = state.isNextButtonEnabled
        // The description and the image are both chosen from backCloseButton, so they always
        // match.
        binding.icon.contentDescription = getString(
            when (state.backCloseButton) {
                BackCloseButton.Back -> R.string.back
                BackCloseButton.Close -> R.string.close
            }
        )
        binding.icon.setImageResource(
            when (state.backCloseButton) {
                BackCloseButton.Back -> R.drawable.ic_left
                BackCloseButton.Close -> R.drawable.ic_close
            }
        )
        // Passes a picker factory, the visibility flag, and a callback that cancels timePickerJob.
        updateDialog(
            { childFragmentManager.createDateTimePicker() },
            state.showTimePicker,
            { timePickerJob.cancel() }
        )
    }
}
