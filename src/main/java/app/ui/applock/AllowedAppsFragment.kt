/*
 * Shows a child's allowed-apps list in a RecyclerView, driven by a fragment-scoped view model that
 * also reads a view model shared across the child navigation graph. The base class gets an
 * inflater object and a provider object; the provider builds the actor factory from injected
 * dependencies, the main view model's channel, and the shared view model's action channel and
 * mapped ticker state. Each state reaches handleState and its items go to the adapter, while
 * adapter action events, passed through filterIsResumed, go back to the view model's actor
 * channel. The adapter exists only between onViewCreated and onDestroyView.
 */
package app.ui.applock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.DispatcherProvider
import app.util.mapState
import app.ui.adapter.delegate.FixedOffsetProvider
import app.ui.adapter.delegate.addDecoration
import app.ui.adapter.delegate.addSpace
import app.ui.adapter.delegate.anyItem
import app.ui.adapter.delegate.itemAfter
import app.ui.adapter.delegate.not
import app.ui.adapter.delegate.configureDecorations
import app.ui.appbar.BaseFragment
import app.viewmodel.child.AllowedAppsViewModelActor
import app.viewmodel.child.AllowedAppsState
import app.viewmodel.child.ChildSettingsViewModel
import app.viewmodel.child.RealtimeRecipeViewModel
import app.viewmodel.child.RealtimeRecipeActor
import app.viewmodel.child.ScreenAction
import app.viewmodel.common.ActorViewModelProvider
import com.fenralio.parent.R
import app.databinding.RecyclerBinding
import com.fenralio.parent.model.datalayer.ChildIdentifier
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

open class AllowedAppsFragmentImpl : BaseFragment<ScreenAction, AllowedAppsState, ChildSettingsViewModel, RecyclerBinding>(
                AllowedAppsInflater,
                AllowedAppsViewModelProvider
        ) {

        @Inject
        lateinit var viewModelActorFactoryFactory: AllowedAppsViewModelActor.AllowedAppsActorDependencies

        @Inject
        lateinit var realtimeRecipeViewModelActorFactoryFactory: RealtimeRecipeActor.FactoryProvider

        @Inject
        lateinit var dispatchers: DispatcherProvider

        // Shared with the other screens of the child navigation graph
        private val parentViewModel: RealtimeRecipeViewModel by lazy {
                // Built on first access, so the injected fields must already be set; the companion
                // provider reads this property too, which can be the first access. Because the
                // view model is scoped to child_nav_graph, other fragments in that graph can share
                // the same instance.
                val actorFactory = realtimeRecipeViewModelActorFactoryFactory.create(
                        getChildIdentifier(),
                        mainViewModel.actorChannel
                )
                val viewModelFactory = RealtimeRecipeViewModel.Factory(actorFactory)
                navGraphViewModels<RealtimeRecipeViewModel>(R.id.child_nav_graph) { ActorViewModelProvider(this, null, viewModelFactory) }.value
        }

        /**
         * Nullable so onDestroyView can release the adapter; every use below dereferences it with
         * !!, so those calls are only valid while a view exists.
         */
        private var adapter: AllowedAppsAdapter? = null

        override fun onDestroyView() {
                super.onDestroyView()
                adapter = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                // Created before super.onViewCreated, so it is already set if the base class
                // delivers a state during that call.
                adapter = AllowedAppsAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
                super.onViewCreated(view, savedInstanceState)
                binding!!.recyclerView.apply {
                        // With change animations off, an item updated in place is rebound without
                        // the default cross-fade.
                        val itemAnimator =
                                DefaultItemAnimator().apply { supportsChangeAnimations = false }
                        this.itemAnimator = itemAnimator
                        // The labelled this picks the fragment's property, not
                        // RecyclerView.adapter, which the plain name would mean inside apply.
                        adapter = this@AllowedAppsFragmentImpl.adapter!!
                        configureRecycler(this)
                }
                // launchWhenStarted pauses collection while the view is below STARTED, and the
                // view lifecycle scope cancels it once the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        adapter!!.actionEvents.filterIsResumed()
                                .onEach(viewModel.actorChannel::send)
                                .collect()
                }
        }

        private fun configureRecycler(recyclerView: RecyclerView) {
                // Each rule pairs a row matcher with a spacing or drawing decoration, keyed by the
                // ListRow row type.
                recyclerView.configureDecorations<ListRow, ListRow.RowType> {
                        addSpace(AllowedAppsItems.countdown) {
                                val dimensionPixelSize = recyclerView.resources
                                        .getDimensionPixelSize(R.dimen.allowed_apps_countdown_top_space)
                                setTop(FixedOffsetProvider(dimensionPixelSize))
                        }
                        addDecoration(AllowedAppsItems.title, AllowedAppsDecorations.titleBackground)
                        // The divider applies only to an app row whose preceding item matches
                        // anyItem().
                        addDecoration(itemAfter(anyItem(), AllowedAppsItems.app), AllowedAppsDecorations.appDivider)
                        // sectionHeaderSpace needs the RecyclerView, so it is built inside the
                        // lambda and then applied to the lambda's receiver.
                        addDecoration(itemAfter(not(anyItem()), AllowedAppsItems.sectionHeader)) {
                                AllowedAppsDecorations.sectionHeaderSpace(recyclerView)(this)
                        }
                        addDecoration(itemAfter(anyItem(), AllowedAppsItems.category), AllowedAppsDecorations.categoryDivider)
                        addDecoration(itemAfter(not(anyItem()), AllowedAppsItems.emptyState)) {
                                AllowedAppsDecorations.emptyStateSpace(recyclerView)(this)
                        }
                }
        }

        /**
         * Replaces the adapter's list with the items of each new state.
         */
        override suspend fun handleState(state: AllowedAppsState) {
                adapter!!.submitList(state.items)
        }

        private fun getChildIdentifier(): ChildIdentifier {
                // The argument is required: if it is missing or of another type, the cast throws
                // rather than returning null.
                return arguments?.get("CHILD_IDENTIFIER_KEY") as ChildIdentifier
        }

        companion object {
                private object AllowedAppsViewModelProvider :
                                Function1<Fragment, Lazy<ChildSettingsViewModel>> {
                        /**
                         * Any fragment other than AllowedAppsFragmentImpl makes the cast throw.
                         * Reading parentViewModel here may create the shared view model before
                         * this one.
                         */
                        override fun invoke(fragment: Fragment): Lazy<ChildSettingsViewModel> {
                                val allowedAppsFragment = fragment as AllowedAppsFragmentImpl
                                val factoryFactory = allowedAppsFragment.viewModelActorFactoryFactory

                                val mainActionChannel = allowedAppsFragment.mainViewModel.actorChannel
                                val parentActionChannel = allowedAppsFragment.parentViewModel.actions
                                val realtimeRecipeViewModel = allowedAppsFragment.parentViewModel
                                // The mapped flow runs in the shared view model's scope, so it is
                                // tied to that view model's lifetime rather than this fragment's,
                                // and exposes only allowedAppsParentState.
                                val parentStateFlow = realtimeRecipeViewModel.tickerStateFlow.mapState(
                                        realtimeRecipeViewModel.viewModelScope
                                ) { it.state.allowedAppsParentState }
                                val identifier = allowedAppsFragment.getChildIdentifier()

                                val actorFactory = AllowedAppsViewModelActor.AllowedAppsActorFactory(
                                        mainActionChannel,
                                        parentActionChannel,
                                        parentStateFlow,
                                        identifier,
                                        factoryFactory.featureFlagManager,
                                        factoryFactory.allowedAppsAdapterItemTransformer,
                                        factoryFactory.tickerFlowFactory
                                )
                                val viewModelFactory = ChildSettingsViewModel.ChildSettingsViewModelFactory(actorFactory)
                                // viewModels scopes this view model to the fragment itself, unlike
                                // the graph-scoped parentViewModel.
                                return fragment.viewModels<ChildSettingsViewModel> {
                                        ActorViewModelProvider(fragment, null, viewModelFactory)
                                }
                        }
                }

                private object AllowedAppsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, RecyclerBinding> {
                        /**
                         * The third argument is passed through unchanged as the attach-to-parent
                         * flag.
                         */
                        override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, inflaterTrue: Boolean) = RecyclerBinding.inflate(
                                inflater, viewGroup, inflaterTrue
                        )
                }
        }
}
