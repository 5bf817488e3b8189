/*
 * Shows a child's locations in a list and turns user input into actions for an actor-based view
 * model. onViewCreated builds the adapter, sets up insets, the list and swipe handling, then
 * merges back, add, refresh and adapter-event flows into the view model's actor channel.
 * handleState pushes each new state into the adapter and the refresh indicator. Both view models
 * are scoped to the locations navigation graph, and the data view model's channel and mapped state
 * feed the screen view model's actor factory. System UI flags saved in onViewCreated are restored
 * in onDestroyView, so the two calls form a pair.
 */
package app.location.disambiguation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import com.fenralio.parent.R
import app.databinding.BaseLocationsBinding
import com.fenralio.parent.ui.common.FooterLinearLayoutManager
import app.ui.appbar.BaseFragment
import app.ui.adapter.delegate.SwipeActionCallback
import app.location.viewmodel.DisambiguationAction
import app.location.viewmodel.LocationDisambiguationViewModel2
import app.location.viewmodel.LocationDataViewModelActor
import app.location.viewmodel.LocationStateMapper
import app.location.viewmodel.LocationsActor
import app.location.viewmodel.LocationsState
import app.location.viewmodel.LocationsViewModel
import app.coroutines.DispatcherProvider
import app.ui.adapter.delegate.configureDecorations
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes
import app.ui.util.doOnApplyWindowInsets
import app.util.applyWindowInsets
import app.viewmodel.common.ActorViewModelProvider
import app.util.mapState
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The base class gets the binding inflater and the view-model initializer as singleton objects.
 * The initializer reads lateinit injected fields, so it throws if it runs before injection.
 */
open class LocationsFragmentImpl : BaseFragment<DisambiguationAction, LocationsState, LocationDisambiguationViewModel2, BaseLocationsBinding>(
    LocationsBindingInflater,
    LocationsViewModelInit,
) {

    /**
     * Read only by LocationsViewModelInit, which takes the item transformer and feature flag
     * manager from it.
     */
    @Inject
    lateinit var viewModelActorFactoryFactory: LocationsActor.ActorDependencies

    /**
     * Used only when locationDataViewModel is first read.
     */
    @Inject
    lateinit var locationDataViewModelActorFactoryFactory: LocationDataViewModelActor.ActorFactoryProvider

    @Inject
    lateinit var dispatchers: DispatcherProvider

    private val navArgs: LocationsFragmentArgs by navArgs()

    // Location data view model shared across the locations navigation graph
    private val locationDataViewModel: LocationsViewModel by lazy {
        // Binds the data view model's actor to the main view model's channel and to the child
        // identifier from the navigation arguments.
        val actorFactory = locationDataViewModelActorFactoryFactory.createFactory(
            mainActionChannel = mainViewModel.actorChannel,
            childIdentifier = navArgs.childIdentifier,
        )
        val factory = LocationsViewModel.LocationsViewModelFactory(actorFactory)
        // The graph-scoped Lazy is resolved at once inside this lazy. The factory is used only
        // when the graph's store has no instance yet, so other destinations of the graph share
        // this instance.
        navGraphViewModels<LocationsViewModel>(R.id.locations_nav_graph) { ActorViewModelProvider(this, null, factory) }.value
    }

    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException, so onDestroyView
     * depends on onViewCreated having run.
     */
    private var oldSystemUiVisibilityFlags: Int by Delegates.notNull()

    override fun onDestroyView() {
        // After this, handleState's adapter!! would throw, so states must only be handled while
        // the view exists.
        adapter = null

        // Restore the original system UI visibility flags
        requireActivity().window.decorView.systemUiVisibility = oldSystemUiVisibilityFlags

        super.onDestroyView()
    }

    private var adapter: LocationsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, so the adapter exists for anything the base class
        // starts there. Its scope is cancelled when the view is destroyed.
        adapter = LocationsAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)

        super.onViewCreated(view, savedInstanceState)
        // The button takes side and bottom insets as margin. The list's bottom padding then clears
        // the whole button: for example, height 48 plus margins 8 and 16 gives 72 px, so the last
        // row can scroll above it.
        binding!!.button.doOnApplyWindowInsets { insetView, windowInsets, initialPadding, initialMargins ->
            insetView.applyWindowInsets(
                insets = windowInsets,
                initialPadding = initialPadding,
                initialMargins = initialMargins,
                left = true,
                right = true,
                bottom = true,
                padding = false,
                margin = true,
            )

            binding!!.list.updatePadding(
                bottom = insetView.measuredHeight + insetView.marginTop + insetView.marginBottom,
            )
        }
        binding!!.list.apply {
            itemAnimator = DefaultItemAnimator().apply {
                // Stops the crossfade on rows whose content changes in place.
                supportsChangeAnimations = false
            }
            // NoLocationsCheck tells the layout manager which view type counts as the footer.
            layoutManager = FooterLinearLayoutManager(
                context,
                config = FooterLinearLayoutManager.FooterConfig.FilterConfig(
                    footerFilter = NoLocationsCheck,
                ),
            )
            // The qualified this is needed because inside apply a bare adapter would mean
            // RecyclerView.adapter.
            adapter = this@LocationsFragmentImpl.adapter!!
            configureDecorations(TransitionConfigurator(this@LocationsFragmentImpl))
        }

        ItemTouchHelper(SwipeActionCallback())
            .attachToRecyclerView(binding!!.list)

        // Every click, refresh or adapter event becomes one action sent to the actor channel.
        // Because onEach suspends on send, each action is delivered before the next one is taken.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            merge(
                BackButtonFlow(binding!!.icon.clicks()),
                AddLocationFlow(binding!!.button.clicks()),
                SwipeRefreshFlow(binding!!.refreshLayout.refreshes()),
                adapter!!.events,
            )
                .filterIsResumed()
                .onEach(viewModel.actorChannel::send)
                .collect()
        }

        // System back sends the same CloseRequested as the toolbar icon. send suspends, so it runs
        // in a coroutine because the callback itself cannot suspend.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.send(DisambiguationAction.CloseRequested)
            }
        }

        // Remember the current flags and clear the light status bar flag while this screen is shown
        requireActivity().window.decorView.apply {
            // Clears only the light-status-bar bit (0x2000): for flags 0x2100 the result is
            // 0x0100, and the original 0x2100 is kept for restoring.
            oldSystemUiVisibilityFlags = systemUiVisibility
            systemUiVisibility = oldSystemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override suspend fun handleState(state: LocationsState) {
        // Commit adapter data changes
        adapter!!.commitList(state.items) {
            // The callback given to commitList scrolls the list back to its first row.
            binding!!.list.scrollToPosition(0)
        }

        // The spinner follows the state rather than the swipe gesture, so it stops only when the
        // state says so.
        binding!!.refreshLayout.isRefreshing = state.showRefreshing
    }

    /**
     * Maps each upstream emission, whatever its value, to one CloseRequested. AddLocationFlow and
     * SwipeRefreshFlow do the same for their own actions.
     */
    private class BackButtonFlow(private val upstream: Flow<Any?>) :
        Flow<DisambiguationAction.CloseRequested> {

        override suspend fun collect(
            collector: FlowCollector<DisambiguationAction.CloseRequested>,
        ) = upstream.collect { collector.emit(DisambiguationAction.CloseRequested) }
    }

    private class AddLocationFlow(private val upstream: Flow<Any?>) :
        Flow<DisambiguationAction.AddLocationPressed> {

        override suspend fun collect(
            collector: FlowCollector<DisambiguationAction.AddLocationPressed>,
        ) = upstream.collect { collector.emit(DisambiguationAction.AddLocationPressed) }
    }

    private class SwipeRefreshFlow(private val upstream: Flow<Any?>) :
        Flow<DisambiguationAction.RefreshRequested> {

        override suspend fun collect(
            collector: FlowCollector<DisambiguationAction.RefreshRequested>,
        ) = upstream.collect { collector.emit(DisambiguationAction.RefreshRequested) }
    }

    /**
     * Adapts BaseLocationsBinding.inflate to the three-argument function shape the base class
     * takes.
     */
    private object LocationsBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, BaseLocationsBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean,
        ) = BaseLocationsBinding.inflate(inflater, container, attachToRoot)
    }

    private object LocationsViewModelInit : Function1<Fragment, Lazy<LocationDisambiguationViewModel2>> {
        override fun invoke(fragment: Fragment): Lazy<LocationDisambiguationViewModel2> {
            // This initializer only accepts LocationsFragmentImpl; any other fragment throws
            // ClassCastException.
            fragment as LocationsFragmentImpl
            // Touching locationDataViewModel here runs its lazy first. Its ticker state is mapped
            // through LocationStateMapper in that view model's scope, so the mapping lasts as long
            // as that view model.
            val actorFactory = fragment.run {
                val dependencies = viewModelActorFactoryFactory
                LocationsActor.LocationsActorFactory(
                    childIdentifier = navArgs.childIdentifier,
                    mainActionChannel = mainViewModel.actorChannel,
                    locationDataParentActionChannel = locationDataViewModel.actorChannel,
                    locationDataParentStateFlow = locationDataViewModel.tickerStateFlow.mapState(
                        locationDataViewModel.viewModelScope,
                        LocationStateMapper,
                    ),
                    locationsAdapterItemTransformer = dependencies.locationsAdapterItemTransformer,
                    featureFlagManager = dependencies.featureFlagManager,
                )
            }
            val factory = LocationDisambiguationViewModel2.Factory(actorFactory)
            // The Lazy is returned unresolved, so the base class decides when the instance is
            // created.
            return fragment.navGraphViewModels<LocationDisambiguationViewModel2>(R.id.locations_nav_graph) { ActorViewModelProvider(fragment, null, factory) }
        }
    }

    private object NoLocationsCheck : Function1<Int, Boolean> {
        /**
         * Matches only when the adapter uses RowType ordinals as view types.
         */
        override fun invoke(type: Int) = LocationRowBase.RowType.NO_LOCATIONS.ordinal == type
    }
}
