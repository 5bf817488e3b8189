/*
 * Shows a list of packages to pick inside the device rule wizard. It turns list input and button
 * clicks into view model events, and draws each new state back onto the views. Its view model is
 * built lazily from the parent wizard's view model: it sends actions to the wizard's action
 * channel and reads the wizard's ticker state after mapping. The adapter exists only between
 * onViewCreated and onDestroyView, and handleState relies on it being set.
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
import app.ui.appbar.BaseFragment
import app.coroutines.DispatcherProvider
import app.util.mapState
import app.databinding.OnboardingBinding as FragmentPackageSelectionBinding
import app.rules.viewmodel.PackageEvent
import app.rules.viewmodel.PackageSelectionMapper
import app.rules.viewmodel.PackageSelectionState
import app.rules.viewmodel.PackageSelectionState.BackCloseButton
import app.rules.viewmodel.PackageSelectionActor as PackageSelectionViewModel
import app.rules.viewmodel.PackageSelectionViewModelActor.PackageSelectionActorFactory
import app.rules.viewmodel.PackageSelectionViewModelActor.PackageSelectionFeatureFlags as PackageSelectionActorFactoryFactory
import app.ui.adapter.delegate.addDecoration
import app.ui.adapter.delegate.configureDecorations
import app.ui.adapter.delegate.isLastItem
import app.ui.adapter.delegate.not
import app.viewmodel.common.ActorViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

/**
 * The base class receives the binding inflater and the view model initializer below. The
 * initializer reads the injected fields, so it fails if they are read before injection.
 */
@ExperimentalCoroutinesApi
open class PackageSelectionFragmentImpl : BaseFragment<PackageEvent, PackageSelectionState, PackageSelectionViewModel, FragmentPackageSelectionBinding>(
    FragmentPackageSelectionInflater,
    ViewModelFactoryInitializer
) {
    /**
     * Only its featureFlagManager is used, and only by the view model initializer.
     */
    @Inject
    lateinit var viewModelActorFactoryFactory: PackageSelectionActorFactoryFactory
    /**
     * Handed to the adapter when it is built.
     */
    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * showCloseButton from these arguments becomes the view model's edit mode.
     */
    private val args by navArgs<PackageSelectionFragmentArgs>()

    /**
     * Nullable so it can be dropped with the view. Every use dereferences it with !!, so it is
     * valid only while the view exists.
     */
    private var adapter: PackageSelectionAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter was built with the view's lifecycle scope, so it is dropped here and a fresh
        // one is made on the next onViewCreated.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before the base setup runs, so handleState, which dereferences adapter with !!,
        // finds it set.
        adapter = PackageSelectionAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        // Change animations are off, so items updated in place are redrawn without a cross-fade.
        binding.recyclerView.itemAnimator =
            DefaultItemAnimator().apply { supportsChangeAnimations = false }
        binding.recyclerView.adapter = adapter

        // Every row but the last gets a white bottom border with a left inset. The last row is
        // matched by its own decoration, which has an empty configuration.
        binding.recyclerView.configureDecorations<PackageSelectionAdapterItem, PackageSelectionAdapterItem.ItemKind> {
            addDecoration(not(isLastItem())) {
                color = requireContext().getColor(R.color.background_white)
                bottomBorder { leftInset(PackageNameLeftFunction) }
            }
            addDecoration(isLastItem()) {
            }
        }

        // Runs in the view lifecycle scope, so the merged collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Adapter changes and both button clicks are turned into events and sent to one view
            // model channel. A Close click becomes PackageDeselected and a Next click becomes
            // PackageCleared.
            merge(
                adapter!!.events,
                NextButtonEventFlow(binding.closeBackButton.clicks()),
                CloseButtonEventFlow(binding.nextButton.clicks())
            ).filterIsResumed().onEach(viewModel.actorChannel::send).collect()
        }

        // System back sends the same PackageDeselected as the close button. The callback is bound to
        // the view lifecycle and removed with it.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The back callback cannot suspend, so the channel send is launched in the view
            // lifecycle scope.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.send(PackageEvent.PackageDeselected)
            }
        }
    }

    /**
     * Each state is applied in full. The list goes to the adapter, and the back/close button's
     * text and icon come from one enum: Back gives R.string.back with ic_left, and Close gives
     * R.string.close with ic_close.
     */
    override suspend fun handleState(state: PackageSelectionState) {
        val binding = binding!!
        adapter!!.submitList(state.items)
        // Next can be clicked only when the state allows it.
        binding.nextButton.isEnabled = state.isNextButtonEnabled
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
    }

    /**
     * Hands the binding's three-argument inflate function to the base class through delegation.
     */
    private object FragmentPackageSelectionInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPackageSelectionBinding> by FragmentPackageSelectionBinding::inflate
    /**
     * Returns a Lazy, so the view model is created only on first access, not when this runs.
     */
    private object ViewModelFactoryInitializer : (Fragment) -> Lazy<PackageSelectionViewModel> {
        override fun invoke(fragment: Fragment): Lazy<PackageSelectionViewModel> {
            // Smart-casts so the injected factory and nav args can be read. Any other fragment
            // type makes the cast throw.
            fragment as PackageSelectionFragmentImpl
            val actorFactoryFactory = fragment.viewModelActorFactoryFactory
            val isEditMode = fragment.args.showCloseButton
            // The parent fragment must implement DeviceRuleWizardViewModelProvider, or the cast
            // throws.
            val parentActionChannel = (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider)
                .rulesViewModel.actorChannel
            val wizardViewModel = (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider)
                .rulesViewModel
            // The child's state is the wizard's ticker state mapped through
            // PackageSelectionMapper, kept in the wizard view model's scope.
            val parentStateFlow = wizardViewModel.tickerStateFlow.mapState(wizardViewModel.viewModelScope, PackageSelectionMapper)
            val viewModelActorFactory = PackageSelectionActorFactory(
                isEditMode,
                parentActionChannel,
                parentStateFlow,
                actorFactoryFactory.featureFlagManager
            )
            val viewModelFactory = PackageSelectionViewModel.Factory(viewModelActorFactory)
            // The view model is scoped to the device rule wizard navigation graph
            return fragment.navGraphViewModels<PackageSelectionViewModel>(R.id.device_rule_wizard_nav_graph) {
                // Fragments in this graph that ask for this type share one instance while the
                // graph is on the back stack.
                ActorViewModelProvider(fragment, null, viewModelFactory)
            }
        }
    }


    /**
     * Each Unit from upstream becomes one PackageCleared. Nothing is collected until downstream
     * collects. The fragment feeds it the next button's clicks.
     */
    class CloseButtonEventFlow(private val upstream: Flow<Unit>) : Flow<PackageEvent.PackageCleared> {
        override suspend fun collect(collector: FlowCollector<PackageEvent.PackageCleared>) {
            upstream.collect(CloseButtonEventMapper(collector))
        }
        class CloseButtonEventMapper(private val downstream: FlowCollector<PackageEvent.PackageCleared> ) : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                downstream.emit(PackageEvent.PackageCleared)
            }
        }
    }
    /**
     * Has the same shape as CloseButtonEventFlow, but each Unit becomes PackageDeselected. The
     * fragment feeds it the close/back button's clicks.
     */
    class NextButtonEventFlow(private val upstream: Flow<Unit>) : Flow<PackageEvent.PackageDeselected> {
        override suspend fun collect(collector: FlowCollector<PackageEvent.PackageDeselected>) {
            upstream.collect(NextButtonEventMapper(collector))
        }
        class NextButtonEventMapper(private val downstream: FlowCollector<PackageEvent.PackageDeselected> ) : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                downstream.emit(PackageEvent.PackageDeselected)
            }
        }
    }

}
