/*
 * Shows a fullscreen dialog listing apps whose device functionality can be restricted for a child.
 * The base-class lambda builds this fragment's view model from an actor factory that combines the
 * main view model's actor channel with updates and a narrowed ticker state from a recipe view
 * model shared across the child navigation graph. Adapter events and Done clicks are merged and
 * sent to this view model's actor channel. State comes back through onState into the adapter, and
 * a back press sends Cleared instead of leaving directly.
 */
package app.ui.applock

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import app.coroutines.DispatcherProvider
import app.ui.appbar.BaseFullscreenDialogFragment
import app.ui.adapter.delegate.background
import app.ui.adapter.delegate.configureDecorations
import app.ui.adapter.delegate.isInLastGroup
import app.ui.adapter.delegate.not
import app.util.mapState
import app.viewmodel.child.AllowedAppEvent
import app.viewmodel.child.RealtimeRecipeViewModel
import app.viewmodel.child.RealtimeRecipeActor
import app.viewmodel.child.RestrictDeviceFunctionalityViewModelActor
import app.viewmodel.child.RestrictDeviceFunctionalityState
import app.viewmodel.child.RestrictDeviceFunctionalityViewModel
import com.fenralio.parent.R
import app.databinding.ToolbarListBinding
import app.viewmodel.common.ActorViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

open class RestrictDeviceFragment :
    BaseFullscreenDialogFragment<AllowedAppEvent, RestrictDeviceFunctionalityState, RestrictDeviceFunctionalityViewModel, ToolbarListBinding>(
        ToolbarListBinding::inflate,
        {
            /**
             * The lambda's receiver is typed as the base fragment, so the cast is needed to reach
             * this class's injected fields and the recipe view model; those lateinit fields must
             * be injected before the lambda runs.
             */
            val fragment = this as RestrictDeviceFragment
            val actorFactory = RestrictDeviceFunctionalityViewModelActor.DeviceRulesActorFactory(
                fragment.getMainViewModel().actorChannel,
                fragment.realtimeRecipeViewModel.updates,
                fragment.realtimeRecipeViewModel.tickerStateFlow.mapState(fragment.realtimeRecipeViewModel.viewModelScope) { it.state.restrictDeviceFunctionalityParentState },
                fragment.viewModelActorFactoryFactory.restrictDeviceFunctionalityAdapterItemTransformer,
                fragment.viewModelActorFactoryFactory.featureFlagManager
            )
            val viewModelFactory = RestrictDeviceFunctionalityViewModel.Factory(actorFactory)
            viewModels<RestrictDeviceFunctionalityViewModel> { ActorViewModelProvider(this, null, viewModelFactory) }
        }
    ) {

    @Inject
    internal lateinit var viewModelActorFactoryFactory: RestrictDeviceFunctionalityViewModelActor.DeviceRulesActorDependencies

    @Inject
    internal lateinit var realtimeRecipeViewModelActorFactoryFactory: RealtimeRecipeActor.FactoryProvider

    // Scoped to the child navigation graph
    private val realtimeRecipeViewModel by lazy {
        val realTimeFactory = realtimeRecipeViewModelActorFactoryFactory.create(
            navArgs.childIdentifier,
            getMainViewModel().actorChannel
        )
        val factory = RealtimeRecipeViewModel.Factory(realTimeFactory)
        navGraphViewModels<RealtimeRecipeViewModel>(R.id.child_nav_graph) { ActorViewModelProvider(this, null, factory) }.value
    }

    private val navArgs: RestrictDeviceFunctionalityFragmentArgs by navArgs()

    @Inject
    lateinit var dispatchers: DispatcherProvider

    private var adapter: RestrictedAppAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so the adapter does not outlive it. onState must only run
        // between onViewCreated and here, or adapter!! throws.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so that onState, which uses adapter!!, finds it
        // set if state is delivered during that call.
        val adapter = RestrictedAppAdapter(dispatchers, viewLifecycleOwner.lifecycleScope).also {
            this.adapter = it
        }
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerView.apply {
            itemAnimator = DefaultItemAnimator().also {
                // With change animations off, items updated in place are redrawn without a
                // cross-fade.
                it.supportsChangeAnimations = false
            }
            setAdapter(adapter)

            // The two predicates are complementary, so each row gets exactly one background:
            // square for rows outside the last group, rounded for rows in it.
            configureDecorations<AppListItem, AppListItem.RowType> {
                background(not(isInLastGroup<AppListItem>())) {
                    backgroundRes = R.drawable.rect_no_corner
                }

                background(isInLastGroup<AppListItem>()) {
                    backgroundRes = R.drawable.rect_two_corners_rounded_16
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Done clicks become Selected and join adapter events in one stream; send suspends, so
            // collection waits whenever the actor channel is full.
            merge(adapter.eventFlow, binding.doneButton.clicks().map { AllowedAppEvent.Selected }).filterIsStateAtLeast(Lifecycle.State.RESUMED)
                .onEach(getViewModel().actorChannel::send)
                .collect()
        }

        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // trySend does not suspend, so if the channel is full or closed the Cleared event is
            // dropped with no retry.
            viewLifecycleOwner.lifecycleScope.launch {
                // The actor sends the main view model back, as for Done.
                getViewModel().actorChannel.trySend(AllowedAppEvent.Cleared)
            }

        }
    }

    override suspend fun onState(state: RestrictDeviceFunctionalityState) {
        // The list shown is always the latest state's items.
        adapter!!.submitList(state.items)
    }

}
