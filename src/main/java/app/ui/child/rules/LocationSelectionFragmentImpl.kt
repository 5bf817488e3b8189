/*
 * Shows a list of locations for one step of the device rule wizard and turns user input into
 * actions for an actor-based view model. That view model is built from two parents: the wizard's
 * rules view model, found on the parent fragment, and a locations view model shared through the
 * wizard's navigation graph. Each parent's state flow is mapped with its own mapper, and each
 * parent's action channel is handed to the actor factory. Location events from the adapter, close,
 * next and swipe-to-refresh are merged, passed through throttleEvents and sent to the view model's
 * channel. handleState then draws each new state onto the list and the controls.
 */
package app.ui.child.rules

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.fenralio.parent.R
import app.databinding.OnboardingBaseBinding as FragmentLocationSelectionBinding
import com.fenralio.parent.ui.common.FooterLinearLayoutManager
import app.ui.appbar.BaseFragment
import app.coroutines.DispatcherProvider
import app.util.mapState
import app.rules.viewmodel.LocationSelectionViewModelActor.LocationSelectionActorFactory
import app.rules.viewmodel.LocationSelectionViewModelActor.LocationSelectionDependencies
import app.rules.viewmodel.LocationSelectionViewState
import app.rules.viewmodel.LocationSelectionAction
import app.rules.viewmodel.LocationSelectionViewModel
import app.rules.viewmodel.LocationSelectionStateMapper
import app.location.viewmodel.LocationDataViewModelActor.ActorFactoryProvider
import app.location.viewmodel.LocationsViewModel
import app.location.viewmodel.LocationDataMapper
import app.ui.adapter.delegate.addDecoration
import app.ui.adapter.delegate.configureDecorations
import app.ui.adapter.delegate.isLastItem
import app.ui.adapter.delegate.not
import app.viewmodel.common.ActorViewModelProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

/**
 * The producer casts the parent fragment to DeviceRuleWizardViewModelProvider, so hosting this
 * fragment under any other parent throws ClassCastException. It also reads
 * viewModelActorFactoryFactory, locationDataViewModel and args, so the lateinit fields must
 * already be set when it runs.
 */
open class LocationSelectionFragmentImpl : BaseFragment<LocationSelectionAction, LocationSelectionViewState, LocationSelectionViewModel, FragmentLocationSelectionBinding>(
    FragmentLocationSelectionBinding::inflate,
    viewModelDelegateProducer = {
        val fragment = it as LocationSelectionFragmentImpl
        val dependencies = fragment.viewModelActorFactoryFactory
        val wizardParentActionChannel =
            (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel.actorChannel
        val wizardViewModel = (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel
        val wizardParentStateFlow =
            wizardViewModel.tickerStateFlow.mapState(wizardViewModel.viewModelScope, LocationSelectionStateMapper)
        val locationDataParentActionChannel = fragment.locationDataViewModel.actorChannel
        val locationDataViewModel = fragment.locationDataViewModel
        val locationDataParentStateFlow =
            locationDataViewModel.tickerStateFlow.mapState(locationDataViewModel.viewModelScope, LocationDataMapper)
        val actorFactory = LocationSelectionActorFactory(
            wizardParentActionChannel,
            wizardParentStateFlow,
            locationDataParentActionChannel,
            locationDataParentStateFlow,
            fragment.args.showCloseButton,
            dependencies.locationSelectionAdapterItemTransformer,
            dependencies.featureFlagManager
        )
        val factory = LocationSelectionViewModel.Factory(actorFactory)
        fragment.viewModels<LocationSelectionViewModel> { ActorViewModelProvider(fragment, null, factory) }
    }
) {

    // Reading any of these lateinit fields before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var viewModelActorFactoryFactory: LocationSelectionDependencies

    lateinit var locationDataViewModelActorFactoryFactory: ActorFactoryProvider

    lateinit var dispatchers: DispatcherProvider

    // Shared across the device rule wizard through its navigation graph
    private val locationDataViewModel by lazy {
        // The child identifier from the navigation arguments and the main view model's channel are
        // fixed by whichever access first triggers this lazy block.
        val actorFactory = locationDataViewModelActorFactoryFactory.createFactory(
            childIdentifier = args.childIdentifier,
            mainActionChannel = mainViewModel.actorChannel
        )
        val factory = LocationsViewModel.LocationsViewModelFactory(actorFactory)
        // Calling value resolves the instance at once, scoped to the wizard graph. That graph must
        // be on the back stack, or the lookup fails.
        navGraphViewModels<LocationsViewModel>(R.id.device_rule_wizard_nav_graph) { ActorViewModelProvider(this, null, factory) }.value
    }

    // Supplies childIdentifier to the locations view model and showCloseButton to the actor
    // factory.
    private val args by navArgs<MotionSelectionFragmentArgs>()


    // Lives only between onViewCreated and onDestroyView, so the adapter and its lifecycle-bound
    // scope never outlive the view.
    private var adapter: LocationSelectionAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated, so the adapter!! uses below and in handleState find
        // it set for this view's lifetime.
        adapter = LocationSelectionAdapter(dispatchers = dispatchers, scope = viewLifecycleOwner.lifecycleScope)
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        val recyclerView = binding.recyclerView
        // Turning off change animations stops rows from flashing when a new state re-submits items
        // whose content changed.
        recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        recyclerView.adapter = adapter!!
        // View type 0 is laid out as the footer
        recyclerView.layoutManager = FooterLinearLayoutManager(
            recyclerView.context,
            FooterLinearLayoutManager.FooterConfig.FilterConfig(footerFilter = { it == 0 })
        )
        // Adds a bottom border, inset by LocationTitleLeftFunction, to every row except the last
        // one.
        recyclerView.configureDecorations<LocationListItem, LocationListItem.RowType> {
            addDecoration(not(isLastItem())) { bottomBorder { leftInset(LocationTitleLeftFunction) } }
        }

        // The collection runs in the view's lifecycle scope, so it stops when the view is
        // destroyed. Each merged event suspends on send until the view model's channel accepts it.
        viewLifecycleOwner.lifecycleScope.launch {
            throttleEvents(
                merge(
                    adapter!!.locationFlow,
                    binding.closeIcon.clicks().map { LocationSelectionAction.Dismiss },
                    binding.nextButton.clicks().map { LocationSelectionAction.Confirm },
                    binding.swipeRefreshLayout.refreshes().map { LocationSelectionAction.Reset }
                )
            ).onEach(viewModel.actorChannel::send).collect()
        }

        // Back sends Dismiss to the view model instead of popping directly, so the view model
        // decides between closing and going back. A coroutine is launched because send suspends.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.send(LocationSelectionAction.Dismiss)
            }
        }
    }

    // Runs once per emitted state. submitList hands the new items to the adapter, which updates
    // the rows that changed.
    override suspend fun handleState(state: LocationSelectionViewState) {
        val binding = binding!!
        adapter!!.submitList(state.items)

        binding.nextButton.isEnabled = state.isNextButtonEnabled

        // The spinner follows the state rather than the gesture, so it keeps showing until the
        // view model reports that refreshing has ended.
        binding.swipeRefreshLayout.isRefreshing = state.showRefreshing

        // The backCloseButton state sets the description and the icon together, so both always match.
        with(binding.closeIcon) {
            contentDescription = getString(
                when(state.backCloseButton) {
                    LocationSelectionViewState.BackCloseButton.Close -> R.string.close
                    LocationSelectionViewState.BackCloseButton.Back -> R.string.back
                }
            )
            setImageResource(
                when(state.backCloseButton) {
                    LocationSelectionViewState.BackCloseButton.Close -> R.drawable.ic_close
                    LocationSelectionViewState.BackCloseButton.Back -> R.drawable.ic_left
                }
            )

        }
    }
}
