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
import app.coroutines.mapState
import app.ui.adapter.delegate.FixedSpace
import app.ui.adapter.delegate.addDecoration
import app.ui.adapter.delegate.addSpace
import app.ui.adapter.delegate.anyItem
import app.ui.adapter.delegate.itemAfter
import app.ui.adapter.delegate.not
import app.ui.adapter.delegate.setDecorations
import app.ui.appbar.BaseFragment
import app.viewmodel.child.AllowedAppsActor
import app.viewmodel.child.AllowedAppsState
import app.viewmodel.child.ChildSettingsViewModel
import app.viewmodel.child.ChildViewEvent
import app.viewmodel.child.RealtimeRecipeActorFactoryBuilder
import app.viewmodel.child.RealtimeRecipeViewModel
import com.fenralio.parent.R
import com.fenralio.parent.databinding.FragmentAllowedAppsBinding
import com.fenralio.parent.model.datalayer.ChildIdentifier
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class AllowedAppsFragmentImpl : BaseFragment<ChildViewEvent, AllowedAppsState, FragmentAllowedAppsBinding, ChildSettingsViewModel>(
                inflate = AllowedAppsInflater,
                viewModelProvider = AllowedAppsViewModelProvider
        ) {

        @Inject
        lateinit var viewModelActorFactoryFactory: AllowedAppsActor.FactoryFactory

        @Inject
        lateinit var realtimeRecipeViewModelActorFactoryFactory: RealtimeRecipeActorFactoryBuilder

        @Inject
        lateinit var dispatchers: DispatcherProvider

        // Shared with the other screens of the child navigation graph
        private val viewModel: RealtimeRecipeViewModel by lazy {
                val actorFactory = realtimeRecipeViewModelActorFactoryFactory.create(
                        getChildIdentifier(),
                        mainViewModel.actions
                )
                val viewModelFactory = RealtimeRecipeViewModel.DeviceRulesActorFactory(actorFactory)
                // The instance is scoped to child_nav_graph. The factory is only used if no
                // instance exists yet in that scope, so a later screen reuses the first one
                // created.
                navGraphViewModels<RealtimeRecipeViewModel>(R.id.child_nav_graph) { viewModelFactory }.value
        }

        private var adapter: CountdownAdapter? = null

        override fun onDestroyView() {
                super.onDestroyView()
                // The adapter runs in the view lifecycle scope, so it is dropped with the view.
                // The next onViewCreated builds a fresh one.
                adapter = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                // The adapter is created before super.onViewCreated because handleState
                // dereferences it with !!, so it has to exist before any state can be delivered.
                adapter = CountdownAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
                super.onViewCreated(view, savedInstanceState)
                binding!!.recyclerView.apply {
                        val itemAnimator =
                                DefaultItemAnimator().apply { supportsChangeAnimations = false }
                        this.itemAnimator = itemAnimator
                        adapter = this@AllowedAppsFragmentImpl.adapter!!
                        configureRecycler(this)
                }
                // Collection pauses while the view is below STARTED and is cancelled when the view
                // is destroyed.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        adapter!!.events.filterIsResumed()
                                .onEach(screenViewModel.actions::send)
                                .collect()
                }
        }

        private fun configureRecycler(recyclerView: RecyclerView) {
                recyclerView.setDecorations {
                        addSpace(AllowedAppsItems.countdown) {
                                val dimensionPixelSize = recyclerView.resources
                                        .getDimensionPixelSize(R.dimen.allowed_apps_countdown_top_space)
                                top = FixedSpace(dimensionPixelSize)
                        }
                        addDecoration(AllowedAppsItems.title, AllowedAppsDecorations.titleBackground)
                        addDecoration(itemAfter(anyItem(), AllowedAppsItems.app), AllowedAppsDecorations.appDivider)
                        addDecoration(itemAfter(not(anyItem()), AllowedAppsItems.sectionHeader)) {
                                AllowedAppsDecorations.sectionHeaderSpace(recyclerView)
                        }
                        addDecoration(itemAfter(anyItem(), AllowedAppsItems.category), AllowedAppsDecorations.categoryDivider)
                        addDecoration(itemAfter(not(anyItem()), AllowedAppsItems.emptyState)) {
                                AllowedAppsDecorations.emptyStateSpace(recyclerView)
                        }
                }
        }

        override suspend fun handleState(state: AllowedAppsState) {
                adapter!!.submitList(state.items)
        }

        private fun getChildIdentifier(): ChildIdentifier {
                // This throws if the arguments or the key are missing, because a null cannot be
                // cast to the non-null ChildIdentifier.
                return arguments?.get("CHILD_IDENTIFIER_KEY") as ChildIdentifier
        }

        companion object {
                private object AllowedAppsViewModelProvider :
                                Function1<Fragment, Lazy<ChildSettingsViewModel>> {
                        override fun invoke(fragment: Fragment): Lazy<ChildSettingsViewModel> {
                                // This provider only works for AllowedAppsFragmentImpl. Any other
                                // fragment fails this cast.
                                val allowedAppsFragment = fragment as AllowedAppsFragmentImpl
                                val factoryFactory = allowedAppsFragment.viewModelActorFactoryFactory

                                val mainActionChannel = allowedAppsFragment.mainViewModel.actions
                                val parentActionChannel = allowedAppsFragment.viewModel.actions
                                val realtimeRecipeViewModel = allowedAppsFragment.viewModel
                                // The mapped flow lives in the shared view model's scope, so it
                                // outlives this screen's view model.
                                val parentStateFlow = realtimeRecipeViewModel.state.mapState(
                                        realtimeRecipeViewModel.viewModelScope
                                ) { it.parentState }
                                val identifier = allowedAppsFragment.getChildIdentifier()

                                val actorFactory = AllowedAppsActor.Factory(
                                        mainActionChannel,
                                        parentActionChannel,
                                        parentStateFlow,
                                        identifier,
                                        factoryFactory.logger,
                                        factoryFactory.repository,
                                        factoryFactory.timeProvider
                                )
                                val viewModelFactory = ChildSettingsViewModel.Factory(actorFactory)
                                // Unlike the nav-graph view model above, this one is scoped to
                                // this fragment alone.
                                return fragment.viewModels<ChildSettingsViewModel> {
                                        viewModelFactory.withSavedState(owner = fragment, defaultArgs = null)
                                }
                        }
                }

                private object AllowedAppsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAllowedAppsBinding> {
                        override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, inflaterTrue: Boolean) = FragmentAllowedAppsBinding.inflate(
                                inflater, viewGroup, inflaterTrue
                        )
                }
        }
}
