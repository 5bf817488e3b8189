package app.ui.applock

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import app.R
import app.ui.appbar.BaseFullscreenDialogFragment
import app.coroutines.DispatcherProvider
import app.viewmodel.child.AppLockDependencies
import app.viewmodel.child.RealtimeRecipeActorFactoryBuilder
import app.viewmodel.child.AppLockAction
import app.viewmodel.child.ApplockState2
import app.viewmodel.child.ApplockViewModel
import app.viewmodel.child.DeviceRulesActor2
import app.databinding.FragmentApplockBinding
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

class ApplockFragmentImpl : BaseFullscreenDialogFragment<FragmentApplockBinding, ApplockState2, ApplockViewModel>(
    BindingInflater,
    ViewModelFactory
), DurationPickerDialogListener {

    @Inject
    lateinit var viewModelActorFactoryFactory: AppLockDependencies

    @Inject lateinit var realtimeRecipeViewModelActorFactoryFactory: RealtimeRecipeActorFactoryBuilder

    @Inject lateinit var dispatchers: DispatcherProvider

    /**
     * Scoped to child_nav_graph, so every destination in that graph shares one instance. The
     * factory is only used when no instance exists yet.
     */
    val deviceRulesViewModel: DeviceRulesActor2 by lazy {
        val factory = realtimeRecipeViewModelActorFactoryFactory.create(navArgs.childIdentifier, mainViewModel.mainActionChannel).run {
            DeviceRulesActor2.Factory(this)
        }
        navGraphViewModels<DeviceRulesActor2>(R.id.child_nav_graph) { factory }.value
    }

    val navArgs: ChildNavArgs by NavArgsLazy(ChildNavArgs::class, ArgumentsProvider(this))

    // Created already completed
    var job: Job = Job().apply { complete() }

    private var adapter : ApplockAdapter2? = null
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so the adapter and its view-scoped coroutine scope do not outlive
        // it. A render after this point would throw on the !!.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // render dereferences adapter with !!, so it is created before super.onViewCreated runs,
        // in case anything started there reaches render.
        adapter = ApplockAdapter2(dispatchers, viewLifecycleOwner.lifecycleScope)

        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            // Without change animations, a changed item is rebound in place instead of
            // cross-fading from its old view.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = this@ApplockFragmentImpl.adapter!!

            attachLayoutCallback(this, ApplockListCallback(this@ApplockFragmentImpl, this))
        }

        // Collection pauses below STARTED and is cancelled with the view lifecycle, so clicks are
        // only forwarded while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            prepareActions(
                merge(
                    ActionFlow(adapter!!.eventFlow),
                    CloseButtonFlow(binding.closeButton.clicks()),
                    DoneButtonFlow(binding.doneButton.clicks()),
                    AllButtonFlow(binding.allButton.clicks()),
                )
            )
                .onEach(SendAction(viewModel.mainActionChannel))
                .collect()
        }

        // Back is turned into a CloseEvent for the view model rather than the default dismissal.
        // The callback is removed when the view is destroyed.
        backPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.mainActionChannel.send(AppLockAction.CloseEvent)
            }
        }
    }

    override suspend fun render(state: ApplockState2) {
        adapter!!.submitList(state.items)
        binding.allButton.setText(state.allButtonTextRes)
        binding.doneButton.isEnabled = state.enableDoneButton

        renderState(DurationSection(this@ApplockFragmentImpl), state.showDurationPicker,
            DurationPicked(this@ApplockFragmentImpl))
    }

    /**
     * send suspends, so it is launched. viewLifecycleOwner throws if this is called while there is
     * no view.
     */
    override fun setDuration(duration: Duration) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mainActionChannel.send(AppLockAction.DurationSet(duration))
        }
    }

    override fun dismissSetDuration() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mainActionChannel.send(AppLockAction.DismissDuration)
        }
    }
}
