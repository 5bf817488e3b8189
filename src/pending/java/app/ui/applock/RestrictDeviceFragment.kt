package app.ui.applock

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import app.coroutines.DispatcherProvider
import app.navigation.MainAction
import app.navigation.args.ChildNavArgs
import app.ui.appbar.BaseFullscreenDialogFragment
import app.viewmodel.child.AllowedAppEvent
import app.viewmodel.child.DeviceRulesActor2
import app.viewmodel.child.RealtimeRecipeActorFactoryBuilder
import app.viewmodel.child.RestrictDeviceFunctionalityActor
import app.viewmodel.child.RestrictDeviceFunctionalityState2
import app.viewmodel.child.RestrictDeviceFunctionalityViewModel
import com.fenralio.parent.R
import com.fenralio.parent.databinding.FragmentRestrictDeviceFunctionalityBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

class RestrictDeviceFragment :
    BaseFullscreenDialogFragment<FragmentRestrictDeviceFunctionalityBinding, RestrictDeviceFunctionalityViewModel>(
        FragmentRestrictDeviceFunctionalityBinding::inflate,
        {
            /**
             * The lambda's receiver is the base type, so the cast is needed to reach the injected
             * fields. They are lateinit, so this must run after injection.
             */
            val fragment = this as RestrictDeviceFragment
            val actorFactory = fragment.viewModelActorFactoryFactory.create(
                fragment.mainViewModel.actorChannel,
                fragment.realtimeRecipeViewModel.updates,
                fragment.realtimeRecipeViewModel.sharedState
            )
            val viewModelFactory = RestrictDeviceFunctionalityViewModel.Factory(actorFactory)
            viewModels<RestrictDeviceFunctionalityViewModel> { viewModelFactory }
        }
    ) {

    @Inject
    internal lateinit var viewModelActorFactoryFactory: RestrictDeviceFunctionalityActor.DeviceRulesActorDependencies

    @Inject
    internal lateinit var realtimeRecipeViewModelActorFactoryFactory: RealtimeRecipeActorFactoryBuilder

    // Scoped to the child navigation graph
    private val realtimeRecipeViewModel by lazy {
        val realTimeFactory = realtimeRecipeViewModelActorFactoryFactory.create(
            navArgs.childIdentifier,
            mainViewModel.actorChannel
        )
        val factory = DeviceRulesActor2.Factory(realTimeFactory)
        // Scoped to child_nav_graph, so fragments in that graph share this instance. `.value`
        // creates it on first lazy access.
        navGraphViewModels<DeviceRulesActor2>(R.id.child_nav_graph) { factory }.value
    }

    private val navArgs: ChildNavArgs by navArgs()

    @Inject
    lateinit var dispatchers: DispatcherProvider

    private var adapter: RestrictedAppAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so the adapter does not outlive it. submitState must only run
        // between onViewCreated and here, or adapter!! throws.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so that submitState, which uses adapter!!, finds it
        // set if state is delivered during that call.
        val adapter = RestrictedAppAdapter(dispatchers, viewLifecycleOwner.lifecycleScope).also {
            this.adapter = it
        }
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            itemAnimator = DefaultItemAnimator().also {
                // Updated rows are redrawn without a crossfade.
                it.supportsChangeAnimations = false
            }
            setAdapter(adapter)

            style {
                // Only the last group gets rounded corners.
                background(not(isInLastGroup())) {
                    backgroundRes = R.drawable.rect_no_corner
                }

                background(isInLastGroup()) {
                    backgroundRes = R.drawable.rect_two_corners_rounded_16
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            uiEvents(merge(adapter.eventFlow, binding.doneButton.clicks().map { AllowedAppEvent.SelectAll }))
                .onEach(viewModel.actorChannel::send)
                .collect()
        }

        backPressedDispatcher.addCallback(viewLifecycleOwner) {

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actorChannel.trySend(AllowedAppEvent.Save)
                viewModel.awaitState().collectLatest {
                    // Goes back only when every scoped entity is null. An empty map also passes,
                    // because all() is true on empty. Until then, collectLatest keeps watching new
                    // states.
                    if (it.scopedEntities.values.all { r -> r == null }) {
                        mainViewModel.actorChannel.send(MainAction.GoBack)
                    }
                }
            }

        }
    }

    override suspend fun submitState(state: RestrictDeviceFunctionalityState2) {
        adapter!!.submitList(state.items)
    }

}
