package app.ui.child.rules

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.fenralio.parent.R
import com.fenralio.parent.databinding.FragmentLocationSelectionBinding
import com.fenralio.parent.ui.common.FooterLinearLayoutManager
import app.ui.appbar.BaseFragment
import app.coroutines.DispatcherProvider
import app.coroutines.mapState
import app.rules.viewmodel.LocationSelectionActorFactory
import app.rules.viewmodel.LocationSelectionDependencies
import app.rules.viewmodel.LocationSelectionState2
import app.rules.viewmodel.LocationSelectionAction
import app.rules.viewmodel.LocationSelectionViewModel
import app.rules.viewmodel.child.toWizardParentState
import app.location.viewmodel.ActorFactoryProvider
import app.location.viewmodel.LocationsViewModel
import app.location.viewmodel.toLocationDataParentState
import app.ui.adapter.delegate.RowMatchers
import app.ui.adapter.delegate.allRows
import app.ui.adapter.delegate.decorations
import app.ui.adapter.delegate.excludingLast
import app.ui.adapter.delegate.matching
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

open class LocationSelectionFragment2 : BaseFragment<FragmentLocationSelectionBinding, LocationSelectionState2, LocationSelectionViewModel>(
    FragmentLocationSelectionBinding::inflate,
    stateMapper = {
        val fragment = this as LocationSelectionFragment2
        val dependencies = fragment.viewModelActorFactoryFactory
        val wizardParentActionChannel =
            (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).wizardViewModel.actionChannel
        val wizardViewModel = (fragment.requireParentFragment() as DeviceRuleWizardViewModelProvider).wizardViewModel
        val wizardParentStateFlow =
            wizardViewModel.stateFlow.mapState(wizardViewModel.viewModelScope, ::toWizardParentState)
        val locationDataParentActionChannel = fragment.locationDataViewModel.actionChannel
        val locationDataViewModel = fragment.locationDataViewModel
        val locationDataParentStateFlow =
            locationDataViewModel.stateFlow.mapState(locationDataViewModel.viewModelScope, ::toLocationDataParentState)
        val actorFactory = LocationSelectionActorFactory(
            wizardParentActionChannel,
            wizardParentStateFlow,
            locationDataParentActionChannel,
            locationDataParentStateFlow,
            fragment.args.isFirstStep,
            dependencies.repository,
            dependencies.analytics
        )
        val factory = LocationSelectionViewModel.Factory(actorFactory)
        viewModels<LocationSelectionViewModel> { factory }
    }
) {

    // The lateinit dependencies must be set before stateMapper or locationDataViewModel first run,
    // or access throws UninitializedPropertyAccessException.
    lateinit var viewModelActorFactoryFactory: LocationSelectionDependencies

    lateinit var locationDataViewModelActorFactoryFactory: ActorFactoryProvider

    lateinit var dispatchers: DispatcherProvider

    // Shared across the device rule wizard through its navigation graph
    private val locationDataViewModel by lazy {
        val actorFactory = locationDataViewModelActorFactoryFactory.create(
            childIdentifier = args.childIdentifier,
            parentActionChannel = activityViewModel.actionChannel
        )
        val factory = LocationsViewModel.Factory(actorFactory)
        navGraphViewModels<LocationsViewModel>(R.id.device_rule_wizard_nav_graph) { factory }.value
    }

    private val args by navArgs<MotionSelectionFragmentArgs>()

    private val binding get() = viewDataBinding!! as FragmentLocationSelectionBinding

    private var adapter: LocationSelectionAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view because its scope is the destroyed view's lifecycle scope;
        // onViewCreated builds a new one.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated because render and the action stream below both
        // dereference adapter with !!, and it is bound to the view lifecycle scope of this view.
        adapter = LocationSelectionAdapter(dispatchers = dispatchers, coroutineScope = viewLifecycleOwner.lifecycleScope)
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerView
        // Turning off change animations stops rows updated in place from cross-fading.
        recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        recyclerView.adapter = adapter!!
        // View type 0 is laid out as the footer
        recyclerView.layoutManager = FooterLinearLayoutManager(
            recyclerView.context,
            FooterLinearLayoutManager.FooterConfig.Filter(footerFilter = { it == 0 })
        )
        recyclerView.decorations {
            // The last row never gets a divider.
            add(allRows().excludingLast().matching(RowMatchers.divided), LocationDividerDecoration(this@LocationSelectionFragment2))
            add(allRows().matching(RowMatchers.inset), LocationInsetDecoration)
        }

        // Collection runs in the view lifecycle scope, so the click and refresh listeners stop
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            bindActions(
                merge(
                    adapter!!.actions,
                    binding.closeBackButton.clicks().map { LocationSelectionAction.Close },
                    binding.nextButton.clicks().map { LocationSelectionAction.Next },
                    binding.swipeRefreshLayout.refreshes().map { LocationSelectionAction.Refresh }
                )
            ).onEach(viewModel.actionChannel::send).collect()
        }

        // Back sends Close to the view model instead of popping directly, so the view model
        // decides between closing and going back. A coroutine is launched because send suspends.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actionChannel.send(LocationSelectionAction.Close)
            }
        }
    }

    override suspend fun render(state: LocationSelectionState2) {
        adapter!!.submitList(state.items)

        binding.nextButton.isEnabled = state.isNextButtonEnabled

        binding.swipeRefreshLayout.isRefreshing = state.showRefreshing

        // The closeButton state sets the description and the icon together, so both always match.
        with(binding.closeBackButton) {
            contentDescription = getString(
                when(state.closeButton) {
                    LocationSelectionState2.CloseButton.Close -> R.string.close
                    LocationSelectionState2.CloseButton.Back -> R.string.back
                }
            )
            setImageResource(
                when(state.closeButton) {
                    LocationSelectionState2.CloseButton.Close -> R.drawable.ic_close
                    LocationSelectionState2.CloseButton.Back -> R.drawable.ic_left
                }
            )

        }
    }
}
