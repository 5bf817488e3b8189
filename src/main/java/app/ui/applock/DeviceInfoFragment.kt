/*
 * Shows a child's device details in a recycler list and forwards the list's events back to the
 * screen's view model. The base class inflates the layout through DeviceInfoInflater and gets the
 * view model through DeviceInfoViewModelFactory. That factory builds an actor from the child
 * identifier in the fragment arguments, the main view model's channel, and a view model shared
 * across the child navigation graph. Each state passed to handleState replaces the list items and
 * restarts collection of its accessibility and alert flows. The adapter exists only between
 * onViewCreated and onDestroyView.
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
import app.coroutines.DispatcherProvider
import app.util.mapState
import app.databinding.BaseRecyclerBinding
import app.ui.adapter.delegate.DecorationRegistry
import app.ui.adapter.delegate.addDecoration
import app.ui.adapter.delegate.configureDecorations
import app.ui.appbar.BaseFragment
import app.util.CoroutineUtils.collectInLifecycle
import app.viewmodel.child.AllowedAppsViewModel
import app.viewmodel.child.ChildDeviceInfoActor
import app.viewmodel.child.ChildDeviceInfoStateMapper
import app.viewmodel.child.DeviceInfoActor
import app.viewmodel.child.DeviceInfoState
import app.viewmodel.child.ParentEvent
import app.viewmodel.child.DeviceInfoViewModel
import app.viewmodel.common.ActorViewModelProvider
import app.ui.applock.DeviceDetailItem.DeviceDetailItemType
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

open class DeviceInfoFragment : BaseFragment<ParentEvent, DeviceInfoState, DeviceInfoViewModel, BaseRecyclerBinding>(
    DeviceInfoFragment.DeviceInfoInflater,
    DeviceInfoFragment.DeviceInfoViewModelFactory,
) {

    @Inject
    lateinit var viewModelActorFactoryFactory: DeviceInfoActor.DeviceInfoDependencies

    @Inject
    lateinit var childDeviceInfoDataViewModelActorFactoryFactory: ChildDeviceInfoActor.Dependencies

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * Tied to the view lifecycle: it is null before onViewCreated and after onDestroyView, so no
     * adapter outlives its view.
     */
    private var adapter: DeviceInfoAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before super.onViewCreated, with the view's lifecycle scope and lifecycle, so its
        // work stops when the view is destroyed.
        adapter = DeviceInfoAdapter(
            dispatchers,
            viewLifecycleOwner.lifecycleScope,
            viewLifecycleOwner.lifecycle,
        )
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val list = binding.list
        // With change animations off, updated rows are redrawn in place with no cross-fade.
        list.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        list.adapter = adapter!!
        list.configureDecorations(RecyclerConfigurator)
        // Collection pauses below STARTED, and each adapter event is sent to the view model's
        // actor channel in order, because send suspends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter!!.locationEvents.filterIsResumed()
                .onEach(viewModel.actorChannel::send)
                .collect()
        }
    }

    // Shared across the child navigation graph.
    private val parentViewModel: AllowedAppsViewModel by lazy {
        // The lazy block runs on first access, which DeviceInfoViewModelFactory triggers when it
        // builds the screen's view model.
        val actorFactory = childDeviceInfoDataViewModelActorFactoryFactory.create(
            getChildIdentifier(this),
            mainViewModel.actorChannel,
        )
        val factory = AllowedAppsViewModel.AllowedAppsViewModelFactory(actorFactory)
        // Scoped to R.id.child_nav_graph, so every fragment in that graph gets the same instance,
        // and the factory is used only when none exists yet.
        val sharedViewModel: AllowedAppsViewModel by navGraphViewModels(R.id.child_nav_graph) { ActorViewModelProvider(this, null, factory) }
        sharedViewModel
    }

    /**
     * Both start as finished jobs and are passed by property reference, so collectInLifecycle can
     * read and reassign them on each state.
     */
    private var mainJob: Job = Job().apply { complete() }
    private var parentJob: Job = Job().apply { complete() }

    override suspend fun handleState(state: DeviceInfoState) {
        // Items are submitted before the collectors are set up, so the list updates even while a
        // previous collection is still being replaced.
        adapter!!.submitList(state.items)

        collectInLifecycle(this, ::mainJob, state.accessibility) { DeviceInfoUpdateObserver(this)(it!!) }

        collectInLifecycle(this, ::parentJob, state.alert) { ClearPasscodeAlertLambda(this)(it!!) }
    }

    /**
     * Registers one decoration, in which rows matched by RowFilterPredicate are configured by
     * ConfigureBuilderLambda.
     */
    object RecyclerConfigurator : (DecorationRegistry<DeviceDetailItem, DeviceDetailItemType>) -> Unit {

        override fun invoke(configurator: DecorationRegistry<DeviceDetailItem, DeviceDetailItemType>) {
            configurator.addDecoration(RowFilterPredicate, ConfigureBuilderLambda)
        }
    }

    /**
     * The non-null cast throws if the arguments lack KEY_CHILD_IDENTIFIER.
     */
    private fun getChildIdentifier(fragment: Fragment) =
        fragment.arguments?.get(KEY_CHILD_IDENTIFIER) as ChildIdentifier

    object DeviceInfoViewModelFactory : (Fragment) -> Lazy<DeviceInfoViewModel> {

        override fun invoke(fragment: Fragment): Lazy<DeviceInfoViewModel> {
            // The cast means this factory works only for DeviceInfoFragment or its subclasses.
            fragment as DeviceInfoFragment
            val actorFactory = DeviceInfoActor.DeviceInfoActorFactory(
                fragment.getChildIdentifier(fragment),
                fragment.mainViewModel.actorChannel,
                fragment.parentViewModel.actorChannel,
                fragment.parentViewModel.let { it.tickerStateFlow.mapState(it.viewModelScope, ChildDeviceInfoStateMapper) },
                fragment.viewModelActorFactoryFactory.featureFlagManager,
                fragment.viewModelActorFactoryFactory.deviceInfoAdapterItemTransformer,
            )
            val factory = DeviceInfoViewModel.DeviceInfoViewModelFactory(actorFactory)
            // Returns a fragment-scoped Lazy, so the actor factory above is used only when the
            // view model is first created.
            return fragment.viewModels { ActorViewModelProvider(fragment, null, factory) }
        }
    }

    object DeviceInfoInflater : (LayoutInflater, ViewGroup?, Boolean) -> BaseRecyclerBinding {

        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
            BaseRecyclerBinding.inflate(inflater, parent, attachToRoot)
    }

    companion object {
        const val KEY_CHILD_IDENTIFIER = "CHILD_IDENTIFIER_KEY"
    }
}
