package app.ui.child.rules

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import app.R
import app.coroutines.DispatcherProvider
import app.coroutines.mapState
import app.databinding.FragmentDateTimeSelectionBinding
import app.rules.viewmodel.DateTimeParentStateMapper
import app.rules.viewmodel.DateTimeSelectionActor
import app.rules.viewmodel.DateTimeSelectionState
import app.rules.viewmodel.DateTimeSelectionState.BackCloseButton
import app.rules.viewmodel.DateTimeSelectionViewModel
import app.rules.viewmodel.WizardEvent
import app.ui.adapter.delegate.applyItemCondition
import app.ui.adapter.delegate.onItemType
import app.ui.adapter.delegate.onSpace
import app.ui.adapter.delegate.setup
import app.ui.appbar.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

class DateTimeSelectionFragmentImpl : BaseFragment<FragmentDateTimeSelectionBinding, DateTimeSelectionState, DateTimeSelectionViewModel>(
    FragmentDateTimeSelectionBinding::inflate,
    {
        /**
         * The factory block runs with the fragment as its receiver, so this cast is what gives it
         * the injected dependencies and nav args.
         */
        val fragment = this as DateTimeSelectionFragmentImpl
        val dependencies = fragment.viewModelActorFactoryFactory
        val showCloseButton = fragment.viewModelDelegate.showCloseButton
        /**
         * The parent fragment must implement DeviceRuleWizardViewModelProvider, or this cast
         * throws when the view model is first created.
         */
        val parentActionChannel = (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).deviceRuleWizardViewModel.actorChannel
        val parentViewModel = (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).deviceRuleWizardViewModel
        /**
         * The mapping runs in the parent's viewModelScope, so the mapped flow lasts as long as the
         * parent view model, not this fragment.
         */
        val parentStateFlow = parentViewModel.tickerStateFlow.mapState(parentViewModel.viewModelScope, DateTimeParentStateMapper)
        val factory = DateTimeSelectionActor.ActorFactory(
                showCloseButton,
                parentActionChannel,
                parentStateFlow,
                dependencies.itemTransformer,
                dependencies.featureFlagManager
        )
        val viewModelFactory = DateTimeSelectionViewModel.Factory(factory)
        /**
         * Scoped to the wizard nav graph, so every destination in that graph shares one instance
         * and it survives this fragment's view.
         */
        fragment.navGraphViewModels<DateTimeSelectionViewModel>(R.id.device_rule_wizard_nav_graph) { viewModelFactory }
    }
), TimePickerCallback {
    private var adapter: RulesAdapter? = null

    private val viewModelDelegate by navArgs<DateTimeSelectionFragmentArgs>()
    @Inject
    lateinit var viewModelActorFactoryFactory: DateTimeSelectionActor.DateTimeSelectionDependencies
    @Inject
    lateinit var dispatchers: DispatcherProvider

    // Starts out completed, so no time picker work is active yet
    var timePickerJob: Job = Job().apply { complete() }

    override fun setTime(hours: Int, minutes: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(WizardEvent.TimeSet(hours, minutes))
        }
    }

    override fun dismissTimePicker() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(WizardEvent.Started)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter holds the view lifecycle scope, so it is dropped with the view and rebuilt
        // in onViewCreated.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // handleState dereferences adapter, so it is created before super.onViewCreated.
        adapter = RulesAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
        super.onViewCreated(view, savedInstanceState)
        binding.list.itemAnimator = DefaultItemAnimator().apply {
            // Without change animations, resubmitted items update in place instead of
            // cross-fading.
            supportsChangeAnimations = false
        }
        binding.list.adapter = adapter!!
        binding.list.setup {
            val weekdayPickerMatcher = { item: Any -> item is WeekdayPickerItem }
            onItemType(weekdayPickerMatcher, RulesItemType.WEEKDAY_PICKER) {
                viewModel
            }
            onItemType(weekdayPickerMatcher, RulesItemType.TIME_PICKER) {
                noop()
            }
            onSpace(Space.NONE) {
                noop()
            }
            applyItemCondition(Space.TOP) {
                viewModel
            }
        }

        // Clicks and item changes are forwarded only while the view is at least STARTED, and
        // collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            transformEvents(
                merge(
                    adapter!!.changes,
                    binding.closeBackButton.clicks().map {
                        WizardEvent.Dismissed
                    },
                    binding.nextButton.clicks().map {
                        WizardEvent.Opened
                    }
                )
            ).onEach(viewModel.actorChannel::send).collect()
        }
        // Handles system back here so it sends the same Dismissed event as the close/back button.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.send(WizardEvent.Dismissed)
            }
        }
    }

    override suspend fun handleState(state: DateTimeSelectionState) {
        adapter!!.submitList(state.items)
        binding.nextButton.isEnabled = state.isNextButtonEnabled
        // Label and icon come from the same state value, so accessibility text always matches the
        // shown icon.
        binding.closeBackButton.contentDescription = getString(
            when (state.backCloseButton) {
                BackCloseButton.Back -> R.string.back
                BackCloseButton.Close -> R.string.close
            }
        )
        binding.closeBackButton.setImageResource(
            when (state.backCloseButton) {
                BackCloseButton.Back -> R.drawable.ic_left
                BackCloseButton.Close -> R.drawable.ic_close
            }
        )
        updateDialog(
            { childFragmentManager.createDateTimePicker() },
            state.showTimePicker,
            { timePickerJob.cancel() }
        )
    }
}
