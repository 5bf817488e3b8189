/*
 * Shows a selectable motion list in a rules wizard step and forwards user input to a store shared
 * across the wizard's navigation graph. ViewModelFactory builds the store lazily from navigation
 * arguments, injected dependencies and the parent fragment's wizard view model. In onViewCreated
 * the fragment creates the adapter and decorates the list. It then merges adapter item events,
 * toolbar icon clicks and button clicks into one stream sent to the store's actor channel. State
 * coming back through handleState refreshes the list, the button's enabled flag and the icon. The
 * adapter exists only between onViewCreated and onDestroyView.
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
import com.fenralio.parent.R
import app.databinding.ButtonToolbarBinding as FragmentMotionSelectionBinding
import app.ui.appbar.BaseFragment
import app.coroutines.DispatcherProvider
import app.rules.viewmodel.DeviceRuleWizardStore
import app.rules.viewmodel.MotionSelectionState
import app.rules.viewmodel.MotionSelectionState2
import app.rules.viewmodel.MotionSelectionViewModelActor.MotionSelectionActorFactory
import app.rules.viewmodel.MotionSelectionViewModelActor.MotionSelectionDependencies as ViewModelActorFactoryFactory
import app.ui.child.rules.MotionSelectionFragmentImpl.BindingInflater
import app.ui.child.rules.MotionSelectionFragmentImpl.ViewModelFactory
import app.rules.viewmodel.SelectionItemMapper
import app.ui.adapter.delegate.addDecoration
import app.ui.adapter.delegate.configureDecorations
import app.ui.adapter.delegate.isLastItem
import app.ui.adapter.delegate.not
import app.ui.appbar.clicks
import app.util.mapState
import app.viewmodel.common.ActorViewModelProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

open class MotionSelectionFragmentImpl :
    BaseFragment<MotionSelectionState, MotionSelectionState2, DeviceRuleWizardStore, FragmentMotionSelectionBinding>(BindingInflater, ViewModelFactory) {
    /**
     * Must be assigned before the view model factory runs, since ViewModelFactory reads its
     * dataLayer, transformer and feature flag manager.
     */
    lateinit var viewModelActorFactoryFactory: ViewModelActorFactoryFactory
    lateinit var dispatchers: DispatcherProvider
    private val args by navArgs<MotionSelectionFragmentArgs>()
    private var adapter: MotionSelectionAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is created for each view, bound to the view lifecycle scope.
        val motionAdapter = MotionSelectionAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
        adapter = motionAdapter
        // Assigned before super.onViewCreated so that handleState, which dereferences adapter,
        // finds it set if state arrives during the base setup.
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        with(binding) {
            val motionList = list
            val itemAnimator = DefaultItemAnimator()
            // Without this, DefaultItemAnimator cross-fades changed rows on every submitted list.
            itemAnimator.supportsChangeAnimations = false
            motionList.itemAnimator = itemAnimator
            motionList.adapter = adapter!!
            motionList.configureDecorations<MotionSelectionAdapterItem, MotionSelectionAdapterItem.ItemType> {
                // Every row except the last gets a white background with a bottom border, while
                // the last row is matched separately with no styling.
                addDecoration(not(isLastItem())) {
                    color = requireContext().getColor(R.color.background_white)
                    bottomBorder {
                    }
                }
                addDecoration(isLastItem()) {
                }
            }

            // Collection pauses while the view is below STARTED. Icon clicks become Idle and
            // button clicks become Reset, and each event passes through throttleEvents before
            // reaching the store's actor channel.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                throttleEvents(
                    merge(
                        adapter!!.items,
                        icon.clicks().map { MotionSelectionState.Idle },
                        button.clicks().map { MotionSelectionState.Reset }
                    )
                )
                    .onEach((viewModel as DeviceRuleWizardStore).actorChannel::send)
                    .collect()
            }
            // Back presses are handled by sendIdleMotionState instead of the default back
            // navigation.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewLifecycleOwner.lifecycleScope.launch {
                    sendIdleMotionState()
                }
            }
        }
    }

    override suspend fun handleState(state: MotionSelectionState2) {
        adapter!!.submitList(state.items)
        binding!!.button.isEnabled = state.isNextButtonEnabled
        binding!!.icon.run {
            // BackButton shows a left arrow and CloseButton a close icon, each with a matching
            // accessibility description.
            when (state.backCloseButton) {
                MotionSelectionState2.BackCloseButton.BackButton -> {
                    contentDescription = getString(R.string.back)
                    setImageResource(R.drawable.ic_left)
                }
                MotionSelectionState2.BackCloseButton.CloseButton -> {
                    contentDescription = getString(R.string.close)
                    setImageResource(R.drawable.ic_close)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no adapter, or its view-bound scope, past the view's
        // lifetime.
        adapter = null
    }

    private object BindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentMotionSelectionBinding by FragmentMotionSelectionBinding::inflate

    /**
     * Reads injected fields and navArgs as soon as it is invoked, so injection must come first.
     * The parent fragment must implement DeviceRuleWizardViewModelProvider or the cast throws.
     */
    private object ViewModelFactory : (Fragment) -> Lazy<DeviceRuleWizardStore> by { fragment ->
        with(fragment as MotionSelectionFragmentImpl) {
            val factoryFactory = viewModelActorFactoryFactory
            val isEditMode = args.showCloseButton
            val childIdentifier = args.childIdentifier
            val mainActionChannel = mainViewModel.actorChannel
            val parentActionChannel =
                (requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel.actorChannel
            val wizardViewModel = (requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel
            // The mapped flow lives in the wizard view model's scope, not this fragment's.
            val parentStateFlow = wizardViewModel.tickerStateFlow.mapState(wizardViewModel.viewModelScope, SelectionItemMapper)
            val actorFactory = MotionSelectionActorFactory(
                isEditMode,
                childIdentifier,
                mainActionChannel,
                parentActionChannel,
                parentStateFlow,
                factoryFactory.dataLayer,
                factoryFactory.motionSelectionAdapterItemTransformer,
                factoryFactory.featureFlagManager
            )
            val storeFactory = DeviceRuleWizardStore.DeviceRuleWizardStoreFactory(actorFactory)
            // Scoped to the wizard navigation graph, so every fragment in that graph shares one
            // store instance.
            navGraphViewModels<DeviceRuleWizardStore>(R.id.device_rule_wizard_nav_graph) { ActorViewModelProvider(this, null, storeFactory) }
        }
    }
}
