/*
 * Shows the app list for one child inside the device rule wizard and turns the user's input into
 * rule actions for a view model scoped to the wizard's navigation graph. ViewModelCreator builds
 * that view model from the navigation arguments, the injected dependencies and the parent
 * fragment's rules view model. onViewCreated merges the adapter's checkbox events and three button
 * click streams into one flow of RuleAction values, which is sent to the view model's actor
 * channel. Each AppSelectionState that comes back is drawn by handleState. The adapter exists only
 * between onViewCreated and onDestroyView.
 */
package app.ui.child.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import app.coroutines.DispatcherProvider
import app.rules.viewmodel.AppSelectionParentStateMapper
import app.rules.viewmodel.AppSelectionState
import app.rules.viewmodel.AppSelectionViewModel
import app.rules.viewmodel.ApplockRuleActor
import app.rules.viewmodel.RuleAction
import app.ui.appbar.BaseFragment
import app.ui.applock.AppLockAdapter
import app.ui.applock.ChildEvent
import com.fenralio.parent.R
import app.databinding.AppSelectionBinding as FragmentAppSelectionBinding
import app.ui.adapter.delegate.configureDecorations
import app.ui.applock.AppLockItems
import app.ui.appbar.clicks
import app.util.mapState
import app.util.softCheck
import app.viewmodel.common.ActorViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

open class AppSelectionFragmentImpl : BaseFragment<RuleAction, AppSelectionState, AppSelectionViewModel, FragmentAppSelectionBinding>(
    BindingInflater,
    ViewModelCreator
) {

    /**
     * Read when ViewModelCreator is invoked, so injection must already have happened or the
     * lateinit access throws.
     */
    @Inject
    lateinit var viewModelActorFactoryFactory: ApplockRuleActor.ApplockRuleActorDependencies

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * Null whenever there is no view; handleState and the event flow dereference it with !!, so
     * they must only run while a view exists.
     */
    private var adapter: AppLockAdapter? = null
    private val args by navArgs<AppSelectionFragmentArgs>()

    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppSelectionBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentAppSelectionBinding = FragmentAppSelectionBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }

    object ViewModelCreator : (Fragment) -> Lazy<AppSelectionViewModel> {

        override fun invoke(fragment: Fragment): Lazy<AppSelectionViewModel> {
            // Throws ClassCastException if called with any other fragment type. The factory is
            // built right away, but the view model itself is created lazily by navGraphViewModels.
            return (fragment as AppSelectionFragmentImpl).let { appSelectionFragment ->
                val factory = AppSelectionViewModel.AppSelectionViewModelFactory(
                    with(appSelectionFragment.viewModelActorFactoryFactory) {
                        ApplockRuleActor.ApplockRuleActorFactory(
                            appSelectionFragment.args.childIdentifier,
                            appSelectionFragment.args.showCloseButton,
                            appSelectionFragment.mainViewModel.actorChannel,
                            (appSelectionFragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel.actorChannel,
                            (appSelectionFragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel.let { parentViewModel ->
                                parentViewModel.tickerStateFlow.mapState(
                                    parentViewModel.viewModelScope,
                                    AppSelectionParentStateMapper
                                )
                            },
                            dataLayer,
                            applockAdapterItemTransformer,
                            featureFlagManager
                        )
                    }
                )
                // The view model is shared within the device rule wizard navigation graph.
                appSelectionFragment.navGraphViewModels<AppSelectionViewModel>(R.id.device_rule_wizard_nav_graph) {
                    // Every fragment in the wizard graph that asks for this type gets the same
                    // instance, because it is scoped to the graph's back stack entry.
                    ActorViewModelProvider(appSelectionFragment, null, factory)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the adapter so it does not outlive the view and the lifecycle scope it was given.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated, so it already exists if the base class delivers
        // state during that call.
        adapter =
            AppLockAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)

        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        binding.appSelectionRecyclerView.itemAnimator =
            DefaultItemAnimator().apply {
                // Stops the cross-fade on items that change in place, so toggling a checkbox does
                // not flash its row.
                supportsChangeAnimations = false
            }
        binding.appSelectionRecyclerView.adapter = adapter!!
        binding.appSelectionRecyclerView.configureDecorations<AppLockItems, AppLockItems.ViewType> {
        }

        // The block starts once the view lifecycle reaches CREATED and is cancelled with the view,
        // so the clicks are not collected after the view is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // All four sources are interleaved in arrival order, and every event is passed through
            // filterIsResumed before it is sent. send may suspend, which holds back the next event
            // until the channel takes this one.
            merge(
                ActionFlow(adapter!!.eventFlow),
                BackButtonFlow(binding.closeBackButton.clicks()),
                NextButtonFlow(binding.nextButton.clicks()),
                AllButtonFlow(binding.allButton.clicks())
            ).filterIsResumed()
                .onEach(viewModel.actorChannel::send)
                .collect()
        }

        // The callback is registered disabled and is tied to the view lifecycle. When it is
        // enabled, a system back press sends ResetAction, the same action as the close/back
        // button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) {
            // send is a suspend function and the callback is not, so the send runs in a coroutine.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.send(RuleAction.ResetAction)
            }
        }
    }

    override suspend fun handleState(state: AppSelectionState) {
        val binding = binding!!
        adapter!!.submitList(state.items)
        // Both when expressions must cover every BackCloseButton value, so adding a value stops
        // this from compiling until it is handled in both places.
        binding.closeBackButton.contentDescription = when (state.backCloseButton) {
            AppSelectionState.BackCloseButton.CloseButton -> {
                getString(R.string.close)
            }
            AppSelectionState.BackCloseButton.BackButton -> {
                getString(R.string.back)
            }
        }
        binding.closeBackButton.setImageResource(
            when (state.backCloseButton) {
                AppSelectionState.BackCloseButton.CloseButton -> {
                    R.drawable.ic_close
                }
                AppSelectionState.BackCloseButton.BackButton -> {
                    R.drawable.ic_left
                }
            }
        )
        binding.allButton.setText(state.allButtonTextRes)
        binding.nextButton.isEnabled = state.enableNextButton
    }

    // Maps adapter events to rule actions; events without an action are dropped.
    private class ActionFlow(
        private val flow: Flow<ChildEvent>
    ) : Flow<RuleAction.AppCheckedChanged> {

        private class ActionCollector(
            private val collector: FlowCollector<RuleAction.AppCheckedChanged>
        ) : FlowCollector<ChildEvent> {

            /**
             * Each upstream event yields at most one downstream action. For example, an
             * AppCheckedChanged event for one id with isChecked true becomes
             * RuleAction.AppCheckedChanged with that id and true.
             */
            override suspend fun emit(value: ChildEvent) {
                val action = when (value) {
                    is ChildEvent.AppCheckedChanged -> {
                        RuleAction.AppCheckedChanged(
                            value.id,
                            value.isChecked
                        )
                    }
                    ChildEvent.EmptyEvent -> {
                        // Passes a false condition and a lazily built message to softCheck, then
                        // yields null.
                        softCheck(false) {
                            "Duration selection shouldn't be visible on the app selection screen!"
                        }

                        null
                    }
                }
                // A null action ends this emit, so the downstream collector never sees EmptyEvent.
                if (action == null) {
                    return
                }
                collector.emit(action)
            }

        }

        /**
         * Nothing runs until collect is called. Each collection wraps the downstream collector and
         * collects the adapter flow anew.
         */
        override suspend fun collect(collector: FlowCollector<RuleAction.AppCheckedChanged>) {
            flow.collect(
                ActionCollector(
                    collector
                )
            )
        }
    }

    private class AllButtonFlow(
        private val flow: Flow<Unit>
    ) : Flow<RuleAction.DismissAction> {

        private class AllButtonCollector(
            private val collector: FlowCollector<RuleAction.DismissAction>
        ) : FlowCollector<Unit> {

            /**
             * Every click becomes one DismissAction, whatever the label that handleState put on
             * this button.
             */
            override suspend fun emit(value: Unit) {
                collector.emit(RuleAction.DismissAction)
            }

        }

        override suspend fun collect(collector: FlowCollector<RuleAction.DismissAction>) {
            flow.collect(AllButtonCollector(collector))
        }
    }

    private class NextButtonFlow(
        private val flow: Flow<Unit>
    ) : Flow<RuleAction.ClearAction> {

        private class NextButtonCollector(
            private val collector: FlowCollector<RuleAction.ClearAction>
        ) : FlowCollector<Unit> {

            /**
             * Next button clicks are sent as ClearAction.
             */
            override suspend fun emit(value: Unit) {
                collector.emit(RuleAction.ClearAction)
            }
        }

        override suspend fun collect(collector: FlowCollector<RuleAction.ClearAction>) {
            flow.collect(
                NextButtonCollector(
                    collector
                )
            )
        }
    }

    private class BackButtonFlow(
        private val flow: Flow<Unit>
    ) : Flow<RuleAction.ResetAction> {

        private class BackButtonCollector(
            private val collector: FlowCollector<RuleAction.ResetAction>
        ) : FlowCollector<Unit> {

            /**
             * Each click on the close/back button becomes one ResetAction, whichever icon is
             * showing.
             */
            override suspend fun emit(value: Unit) {
                collector.emit(RuleAction.ResetAction)
            }
        }

        override suspend fun collect(collector: FlowCollector<RuleAction.ResetAction>) {
            flow.collect(
                BackButtonCollector(
                    collector
                )
            )
        }
    }

}
