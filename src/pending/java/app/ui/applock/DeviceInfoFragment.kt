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
import app.coroutines.mapState
import app.databinding.FragmentDeviceInfoBinding
import app.ui.adapter.delegate.RecyclerAdapterDelegate
import app.ui.adapter.delegate.configureDelegates
import app.ui.adapter.delegate.configureRecycler
import app.ui.appbar.BaseFragment
import app.ui.util.bindAlert
import app.viewmodel.child.ChildDeviceInfoViewModel
import app.viewmodel.child.DeviceInfoState
import app.viewmodel.child.DeviceInfoViewModel
import app.viewmodel.child.ParentStateMapper
import app.viewmodel.child.actor.DeviceInfoViewModelActorFactoryFactory
import app.viewmodel.child.data.ChildDeviceInfoDataViewModelActorFactoryFactory
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class DeviceInfoFragment : BaseFragment<FragmentDeviceInfoBinding, DeviceInfoState, DeviceInfoViewModel>(
    DeviceInfoFragment.DeviceInfoInflater,
    DeviceInfoFragment.DeviceInfoViewModelFactory,
) {

    @Inject
    lateinit var viewModelActorFactoryFactory: DeviceInfoViewModelActorFactoryFactory

    @Inject
    lateinit var childDeviceInfoDataViewModelActorFactoryFactory: ChildDeviceInfoDataViewModelActorFactoryFactory

    @Inject
    lateinit var dispatchers: DispatcherProvider

    private var adapter: DeviceInfoAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter runs on the view lifecycle scope, so it is dropped with the view and a new
        // one is built on the next onViewCreated.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before super.onViewCreated, so the adapter!! in handleState cannot fail if state
        // arrives during that call.
        adapter = DeviceInfoAdapter(
            dispatchers,
            viewLifecycleOwner.lifecycleScope,
            viewLifecycleOwner.lifecycle,
        )
        super.onViewCreated(view, savedInstanceState)
        val list = binding.list
        // With change animations off, updated rows rebind in place instead of cross-fading.
        list.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        list.adapter = adapter!!
        list.configureDelegates(RecyclerConfigurator)
        // The collection pauses while the view is below STARTED and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            filterIsResumed(adapter!!.locationEvents)
                .onEach(viewModel.actorChannel::send)
                .collect()
        }
    }

    // Shared across the child navigation graph.
    private val parentViewModel: ChildDeviceInfoViewModel by lazy {
        // Lazy, so injected members and arguments are read only on first access.
        val actorFactory = childDeviceInfoDataViewModelActorFactoryFactory.create(
            getChildIdentifier(this),
            mainViewModel.actorChannel,
        )
        val factory = ChildDeviceInfoViewModel.Factory(actorFactory)
        // Scoped to child_nav_graph, so every fragment in that graph gets the same instance. The
        // factory is used only when none exists yet.
        val sharedViewModel: ChildDeviceInfoViewModel by navGraphViewModels(R.id.child_nav_graph) { factory }
        sharedViewModel
    }

    private var mainJob: Job = Job().apply { complete() }
    private var parentJob: Job = Job().apply { complete() }

    override suspend fun handleState(state: DeviceInfoState) {
        adapter!!.submitList(state.items)

        bindAlert(AccessibilityAlertLambda(this), state.accessibility, AccessibilityAlertDismissLambda(this))

        bindAlert(ClearPasscodeAlertLambda(this), state.alert, ClearPasscodeAlertDismissLambda(this))
    }

    object RecyclerConfigurator : (RecyclerAdapterDelegate) -> Unit {

        override fun invoke(configurator: RecyclerAdapterDelegate) {
            configurator.configureRecycler(RowFilterPredicate, ConfigureBuilderLambda)
        }
    }

    /**
     * Throws if the argument is missing or is not a ChildIdentifier.
     */
    private fun getChildIdentifier(fragment: Fragment) =
        fragment.arguments?.get(KEY_CHILD_IDENTIFIER) as ChildIdentifier

    object DeviceInfoViewModelFactory : (Fragment) -> Lazy<DeviceInfoViewModel> {

        override fun invoke(fragment: Fragment): Lazy<DeviceInfoViewModel> {
            // Only valid for DeviceInfoFragment. Any other fragment fails this cast.
            fragment as DeviceInfoFragment
            // Touching parentViewModel here creates or fetches the shared graph view model.
            val actorFactory = fragment.viewModelActorFactoryFactory.create(
                fragment.getChildIdentifier(fragment),
                fragment.mainViewModel.actorChannel,
                fragment.parentViewModel.actorChannel,
                fragment.parentViewModel.let { it.state.mapState(it.viewModelScope, ParentStateMapper) },
            )
            val factory = DeviceInfoViewModel.Factory(actorFactory)
            return fragment.viewModels { factory }
        }
    }

    object DeviceInfoInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceInfoBinding {

        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
            FragmentDeviceInfoBinding.inflate(inflater, parent, attachToRoot)
    }

    companion object {
        const val KEY_CHILD_IDENTIFIER = "CHILD_IDENTIFIER_KEY"
    }
}
