/*
 * Shows a child's device rules in a swipe-to-refresh list, backed by a RecipeViewModel shared
 * across the child navigation graph. That view model's actor factory also gets the main view
 * model's actor channel and the state flow of a second nav-graph view model. Adapter events and
 * pull-to-refresh go into the actor channel. Each DeviceRulesState comes back through handleState
 * to update the list, the spinner and any dialog.
 */
package app.ui.applock

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import app.coroutines.DispatcherProvider
import app.ui.adapter.delegate.SwipeActionCallback
import app.ui.adapter.delegate.addDecoration
import app.ui.adapter.delegate.anyItem
import app.ui.adapter.delegate.configureDecorations
import app.ui.adapter.delegate.itemAfter
import app.ui.adapter.delegate.not
import app.ui.appbar.BaseFragment
import app.viewmodel.child.AllowedAppsViewModel as ChildDeviceInfoDataViewModel
import app.viewmodel.child.ChildDeviceInfoActor
import app.viewmodel.child.DeviceRulesViewModelActor
import app.viewmodel.child.ActorMessage
import app.viewmodel.common.ActorViewModelProvider
import app.viewmodel.child.DeviceRulesState
import app.viewmodel.child.RecipeViewModel
import com.fenralio.parent.R
import app.databinding.SwipeRefreshBinding as FragmentDeviceRulesBinding
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.ui.common.FooterLinearLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

open class DeviceRulesFragment :
    BaseFragment<ActorMessage, DeviceRulesState, RecipeViewModel, FragmentDeviceRulesBinding>(
        FragmentDeviceRulesBinding::inflate,
        {
            /**
             * Runs with the fragment as its argument and reads injected lateinit fields, so
             * injection must already have happened or those reads throw.
             */
            val fragment = it as DeviceRulesFragment
            val actorFactory = fragment.viewModelActorFactoryFactory.create(
                fragment.childIdentifier,
                fragment.mainViewModel.actorChannel,
                fragment.childDeviceInfoViewModel.getStateFlow()
            )
            val factory = RecipeViewModel.RecipeViewModelFactory(actorFactory)
            /**
             * Scoping to child_nav_graph gives every fragment in that graph the same
             * RecipeViewModel.
             */
            fragment.navGraphViewModels<RecipeViewModel>(R.id.child_nav_graph) { ActorViewModelProvider(fragment, null, factory) }
        }
    ),
    DialogInterface.OnDismissListener {

    @Inject lateinit var viewModelActorFactoryFactory: DeviceRulesViewModelActor.DeviceRulesViewModelActorFactoryFactory

    @Inject lateinit var childDeviceInfoDataViewModelActorFactoryFactory: ChildDeviceInfoActor.Dependencies

    @Inject lateinit var dispatchers: DispatcherProvider

    private val childDeviceInfoViewModel: ChildDeviceInfoDataViewModel by lazy {
        val actorFactory = childDeviceInfoDataViewModelActorFactoryFactory.create(
            childIdentifier,
            mainViewModel.actorChannel
        )
        val factory = ChildDeviceInfoDataViewModel.AllowedAppsViewModelFactory(actorFactory)
        // Built on first use and scoped to the same graph; .value forces the navGraphViewModels
        // delegate to resolve.
        navGraphViewModels<ChildDeviceInfoDataViewModel>(R.id.child_nav_graph) { ActorViewModelProvider(this, null, factory) }.value
    }

    // Nullable so the view-bound adapter can be dropped in onDestroyView; it is non-null only
    // while a view exists.
    private var adapter: DeviceRulesAdapter? = null

    // Starts out completed
    var launchDialogJob: Job = Job().apply { complete() }

    // Read from the arguments on every access; if the argument is missing, the cast throws.
    internal val childIdentifier: ChildIdentifier
        get() = arguments?.get(CHILD_IDENTIFIER_KEY) as ChildIdentifier

    companion object {
        const val CHILD_IDENTIFIER_KEY = "CHILD_IDENTIFIER_KEY"
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // send suspends, so it runs in a coroutine tied to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actorChannel.send(ActorMessage.CancelRequested)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Created before super.onViewCreated so that handleState's adapter!! finds it if a state
        // arrives during the base setup.
        adapter = DeviceRulesAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        binding.recyclerView.run {
            // With change animations off, changed rows are rebound in place instead of
            // cross-fading.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }

            layoutManager = FooterLinearLayoutManager(
                context,
                // 1 is the view type of the NO_RULES item
                FooterLinearLayoutManager.FooterConfig.FilterConfig { viewType -> viewType == 1 }
            )
            // Qualified because inside run, a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@DeviceRulesFragment.adapter!!
            // Rule rows that follow another row get a bottom border, and so do action rows; the
            // row after an action group and the no-rules row are drawn in white.
            configureDecorations<ListItem, ListItem.ItemType> {
                addDecoration(itemAfter(anyItem(), DeviceRulesItems.rule)) { bottomBorder { } }
                addDecoration(itemAfter(
                    DeviceRulesItems.action,
                    not(DeviceRulesItems.action)),
                    { color = requireContext().getColor(R.color.background_white) }
                )
                addDecoration(DeviceRulesItems.action) { bottomBorder { } }
                addDecoration(DeviceRulesItems.noRules) {
                    color = context.getColor(R.color.background_white)
                }
            }
        }

        ItemTouchHelper(SwipeActionCallback()).also {
            it.attachToRecyclerView(binding.recyclerView)
        }

        // Merges adapter events with refresh gestures mapped to RefreshRequested, and sends them
        // to the actor only while the fragment is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            (
                merge(
                    adapter!!.events,
                    binding.swipeRefreshLayout.refreshes().map { ActorMessage.RefreshRequested }
                )
            )
                .filterIsResumed().onEach(viewModel.actorChannel::send)
                .collect()
        }
    }

    override suspend fun handleState(state: DeviceRulesState) {
        // ScrollToTopAction is the commit callback; it only invalidates item decorations so that
        // the borders match the new list.
        adapter!!.commitList(state.items, ScrollToTopAction(this))
        val binding = binding!!
        // The spinner mirrors the state, so it stops only when the view model clears
        // showRefreshing.
        binding.swipeRefreshLayout.isRefreshing = state.showRefreshing
        // Every state is passed on, with this fragment wrapped as both the job holder and the
        // dialog launcher.
        launchDialogs(
            LaunchDialogJobRef(this),
            state.launchDialog,
            RuleDialogLauncher(this)
        )
    }
}
