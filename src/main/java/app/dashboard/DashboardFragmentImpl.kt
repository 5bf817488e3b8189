/*
 * Renders the dashboard list and turns user input into actions for the view model's actor. On view
 * creation it builds a DashboardAdapter and sets per-item spacing decorations. While the view is
 * started, it merges adapter location events with header-image, action-button and swipe-refresh
 * events into DashboardAction values and sends them to actorChannel. Each new state reaches
 * handleState, which commits the items to the adapter and updates the refresh indicator. The
 * adapter exists only between onViewCreated and onDestroyView.
 */
package app.dashboard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.coroutines.DispatcherProvider
import app.dashboard.viewmodel.DashboardAction
import app.dashboard.viewmodel.DashboardState
import app.dashboard.viewmodel.DashboardViewModel
import app.dashboard.viewmodel.DashboardViewModelActor
import app.databinding.DashboardBaseBinding
import app.ui.adapter.delegate.FromEndCondition
import app.ui.adapter.delegate.IndexEqualsCondition
import app.ui.adapter.delegate.TrueCondition
import app.ui.adapter.delegate.applyItemCondition
import app.ui.adapter.delegate.configureDecorations
import app.ui.appbar.clicks
import app.ui.appbar.refreshes
import app.ui.appbar.BaseFragment
import unnamed.DashboardSpacingSetter
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

open class DashboardFragmentImpl : BaseFragment<DashboardAction, DashboardState, DashboardViewModel, DashboardBaseBinding>(
    DashboardBindingInflater,
    DashboardViewModelInitializer
) {

    /**
     * DashboardViewModelInitializer reads this to build the actor factory, so injection must
     * finish before viewModel is first accessed.
     */
    @Inject
    lateinit var viewModelActorFactoryFactory: DashboardViewModelActor.Dependencies

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * Non-null only from onViewCreated until onDestroyView, and every use dereferences it with !!.
     */
    private var adapter: DashboardAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter, which holds the view lifecycle scope, so it does not outlive the
        // view; the next onViewCreated builds a new one.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Created before super.onViewCreated so it already exists if the base class delivers state
        // during that call, because handleState dereferences it with !!.
        adapter = DashboardAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)

        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.apply {
            adapter = this@DashboardFragmentImpl.adapter!!
            configureDecorations<DashboardItem, DashboardItem.ItemType> {
                // The item at index 0 gets spacing setter 0.
                applyItemCondition(IndexEqualsCondition(0)) { DashboardSpacingSetter(0, this@configureDecorations).invoke(this) }
                // Spacing setter 1 is applied to every item, index 0 included.
                applyItemCondition(TrueCondition) { DashboardSpacingSetter(1, this@configureDecorations).invoke(this) }
                // Leave room below the last item for the add child button
                applyItemCondition(FromEndCondition(0)) {
                    // The provider is read each time decorations are computed, so it uses the
                    // button's current size. For example, a height of 56 plus a bottom margin of
                    // 16 gives 72, and layout params without margins count as 0.
                    setBottomProvider {
                        binding!!.actionButton.run {
                            measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        }
                    }
                }
            }

        }

        // launchWhenStarted suspends this block while the view lifecycle is below STARTED, and the
        // view's scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Turn UI events into actions and forward them to the view model's actor channel
            val binding = binding!!
            val settingsClick = binding.headerImage.clicks().map {
                DashboardAction.Reset
            }
            val addChildClick = binding.actionButton.clicks().map {
                DashboardAction.Opened
            }
            val refresh = binding.swipeRefreshLayout.refreshes().map {
                DashboardAction.Dismiss
            }

            // Header image clicks become Reset, action button clicks become Opened and swipe
            // refreshes become Dismiss. The merged flow passes through filterIsResumed before
            // sending.
            val actionFlow = merge(
                adapter!!.locations,
                settingsClick,
                addChildClick,
                refresh
            ).filterIsResumed()

            // send can suspend when the channel cannot accept, which pauses collection of further
            // events until it does.
            actionFlow.onEach(viewModel.actorChannel::send).collect()
        }

        // Forward back presses to the view model
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back presses send Refresh. The callback is tied to viewLifecycleOwner, so it is
            // removed with the view. A coroutine is launched because send suspends and the
            // callback is not a suspend function.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.actorChannel.send(DashboardAction.Refresh) }
        }
    }


    override suspend fun handleState(value: DashboardState) {
        // Decorations depend on position (first and last item), so they are invalidated after the
        // new list is committed, once positions may have shifted.
        adapter!!.commitList(value.dashboardItems) {
            binding!!.recyclerView.invalidateItemDecorations()
        }
        val binding = binding!!
        // A pull gesture shows the spinner by itself, and it stays visible until a state with
        // showRefreshing false arrives.
        binding.swipeRefreshLayout.isRefreshing = value.showRefreshing
    }
}
