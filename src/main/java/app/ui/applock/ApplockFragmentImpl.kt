/*
 * Hosts the app-lock screen as a fullscreen dialog. Adapter item events and the close, done and
 * all button clicks are merged into AllowedAppsAction values and sent to the ApplockViewModel's
 * actor channel. State comes back through onState, which fills the list, updates the buttons and
 * passes the picker flag to renderState. The duration picker answers through setDuration and
 * dismissSetDuration on the same channel. The adapter exists only between onViewCreated and
 * onDestroyView, so list and state work must run inside that window.
 */
package app.ui.applock

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.fenralio.parent.R
import app.ui.appbar.BaseFullscreenDialogFragment
import app.coroutines.DispatcherProvider
import app.viewmodel.child.AllowedAppsAction
import app.viewmodel.child.AppLockActor
import app.viewmodel.child.RealtimeRecipeActor
import app.viewmodel.child.ApplockState2
import app.viewmodel.child.ApplockViewModel
import app.viewmodel.child.RealtimeRecipeViewModel
import app.databinding.AllButtonsBindingBase
import app.viewmodel.common.ActorViewModelProvider
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

open class ApplockFragmentImpl : BaseFullscreenDialogFragment<AllowedAppsAction, ApplockState2, ApplockViewModel, AllButtonsBindingBase>(
    BindingInflater,
    ViewModelFactory
), ChooseApplockDurationFragmentCallback {

    @Inject
    lateinit var viewModelActorFactoryFactory: AppLockActor.AppLockActorDependencies

    @Inject lateinit var realtimeRecipeViewModelActorFactoryFactory: RealtimeRecipeActor.FactoryProvider

    @Inject lateinit var dispatchers: DispatcherProvider

    /**
     * Built on first access from navArgs and the injected provider; scoped to child_nav_graph, so
     * screens in that graph share one instance.
     */
    val deviceRulesViewModel: RealtimeRecipeViewModel by lazy {
        val factory = realtimeRecipeViewModelActorFactoryFactory.create(navArgs.childIdentifier, getMainViewModel().actorChannel).run {
            RealtimeRecipeViewModel.Factory(this)
        }
        navGraphViewModels<RealtimeRecipeViewModel>(R.id.child_nav_graph) { ActorViewModelProvider(this, null, factory) }.value
    }

    /**
     * Reading navArgs before the fragment has arguments throws through ArgumentsProvider.
     */
    val navArgs: RestrictDeviceFunctionalityFragmentArgs by NavArgsLazy(RestrictDeviceFunctionalityFragmentArgs::class, ArgumentsProvider(this))

    // Created already completed
    var job: Job = Job().apply { complete() }

    /**
     * Nullable so the adapter is not held past onDestroyView; every !! use assumes the view still
     * exists.
     */
    private var adapter : AppLockAdapter? = null
    
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated, so anything that call triggers can already reach the
        // adapter.
        adapter = AppLockAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)

        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        with(binding.recyclerView) {
            // With change animations off, a rebound row is updated in place without a cross-fade.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = this@ApplockFragmentImpl.adapter!!

            attachLayoutCallback(this, ApplockListCallback(this@ApplockFragmentImpl, this))
        }

        // Runs only while the view is at least STARTED, pausing below it, and ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Actions from all four sources interleave in arrival order; after the lifecycle
            // filter, each is sent to the channel, suspending while the channel cannot take it.
            merge(
                    ActionFlow(adapter!!.eventFlow),
                    CloseButtonFlow(binding.closeButton.clicks()),
                    DoneButtonFlow(binding.doneButton.clicks()),
                    AllButtonFlow(binding.allButton.clicks()),
                ).filterIsStateAtLeast(Lifecycle.State.RESUMED)
                .onEach(SendAction(getViewModel().actorChannel))
                .collect()
        }

        // Back is turned into an AllowedAppsCancelledAction for the view model rather than the default dismissal.
        // The callback is removed when the view is destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Sent from a coroutine because send may suspend and the back callback cannot.
            viewLifecycleOwner.lifecycleScope.launch {
                getViewModel().actorChannel.send(AllowedAppsAction.AllowedAppsCancelledAction)
            }
        }
    }

    /**
     * Called for each new state; it uses the adapter and binding, so it relies on the view still
     * existing.
     */
    override suspend fun onState(state: ApplockState2) {
        adapter!!.submitList(state.items)
        val binding = binding!!
        binding.allButton.setText(state.allButtonTextRes)
        binding.doneButton.isEnabled = state.enableDoneButton

        // The property reference lets renderState read and replace the stored job.
        renderState(::job, state.showDurationPicker,
            DurationPickedLambda(this@ApplockFragmentImpl))
    }

    /**
     * The chosen duration goes to the view model as DurationSet, sent in a coroutine since send
     * may suspend.
     */
    override fun setDuration(duration: Duration) {
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().actorChannel.send(AllowedAppsAction.DurationSet(duration))
        }
    }

    /**
     * Picker dismissal becomes AllowedAppsDismissedAction on the same actor channel.
     */
    override fun dismissSetDuration() {
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().actorChannel.send(AllowedAppsAction.AllowedAppsDismissedAction)
        }
    }
}
