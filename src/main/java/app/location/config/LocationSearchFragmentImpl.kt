package app.location.config

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import app.coroutines.DispatcherProvider
import app.location.wizard.actor.LocationSearchAction
import app.location.wizard.actor.LocationSearchState
import app.location.wizard.actor.LocationSearchViewModel
import app.location.wizard.actor.LocationSearchViewModelActor
import app.ui.appbar.AppBarLiftController
import app.ui.appbar.BaseFragment
import com.fenralio.parent.R
import app.databinding.MotionRecyclerBindingBase
import app.dashboard.ViewModelInitializer
import app.ui.adapter.delegate.addDecoration
import app.ui.adapter.delegate.anyItem
import app.ui.adapter.delegate.configureDecorations
import app.ui.adapter.delegate.itemAfter
import app.ui.adapter.delegate.not
import app.ui.appbar.clicks
import app.ui.appbar.textChanges
import app.util.CoroutineUtils
import app.viewmodel.common.ActorViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The cast only works for this class and its subclasses. The parent fragment must implement
 * WizardStateHolder, or creating the view model throws. The view model is scoped to
 * the wizard nav graph.
 */
open class LocationSearchFragmentImpl : BaseFragment<LocationSearchAction, LocationSearchState, LocationSearchViewModel, MotionRecyclerBindingBase>(
    dataBindingInflater = MotionRecyclerBindingBase::inflate,
    viewModelDelegateProducer = ViewModelInitializer<LocationSearchFragmentImpl, LocationSearchViewModel> {
        /**
         * The lambda runs with the fragment as receiver, and a cast is needed to reach the
         * injected fields and the parent fragment.
         */
        val fragment = this as LocationSearchFragmentImpl
        val viewModelActorFactoryFactory = fragment.viewModelActorFactoryFactory
        /**
         * The actor factory gets two channels, the main view model's and the parent wizard view
         * model's, so the actor is wired to both.
         */
        val factory = LocationSearchViewModel.LocationSearchViewModelFactory(
            viewModelActorFactoryFactory.create(
                fragment.mainViewModel.actorChannel,
                (fragment.requireParentFragment() as WizardStateHolder)
                    .getViewModel()
                    .actorChannel
            )
        )
        /**
         * The factory lambda is only invoked when the view model is first needed, which is after
         * injection has set viewModelActorFactoryFactory.
         */
        fragment.navGraphViewModels<LocationSearchViewModel>(R.id.location_wizard_nav_graph) { ActorViewModelProvider(fragment, null, factory) }
    }
) {
    @Inject lateinit var viewModelActorFactoryFactory: LocationSearchViewModelActor.Dependencies
    @Inject lateinit var dispatchers: DispatcherProvider

    // Null until onViewCreated, and recreated for each new view; handleState and the action flow
    // dereference it with !!.
    protected var adapter: LocationSearchResultAdapter? = null

    // Activity-result launchers must be registered while the fragment is being constructed, before
    // it is created, so both are property initializers.
    private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The granted flag is ignored; the view model is only told that the permission prompt
            // finished, so it can recheck.
            sendLocationPermissionRefreshed()
        }
    }

    private val resolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        viewLifecycleOwner.lifecycleScope.launch {
            sendLocationServicesRequested()
        }
    }

    // Both start out as already completed jobs.
    private var locationPermissionJob: Job = Job().apply { complete() }
    private var locationServicesJob: Job = Job().apply { complete() }

    override fun findTextField() = binding!!.inputField

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before super.onViewCreated, so the adapter already exists by the time the base
        // class does its view setup.
        adapter = LocationSearchResultAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)

        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        CoroutineUtils.applyImeInsets(binding.motionLayout, binding.topSpace, binding.bottomSpace, binding.middleSpace)

        with(binding.recyclerView) {
            AppBarLiftController(this, binding.toolbar)

            itemAnimator = DefaultItemAnimator().apply {
                // Rows updated in place are redrawn without the default cross-fade.
                supportsChangeAnimations = false
            }
            adapter = this@LocationSearchFragmentImpl.adapter!!
            configureDecorations<SearchRow, SearchRow.RowType> {
                // A row preceded by another row gets the default style.
                addDecoration(itemAfter(anyItem(), anyItem()), DefaultStyleConfigurator)

                // A row with no row before it, such as the first one, gets the background color
                // configurator.
                addDecoration(
                    itemAfter(not(anyItem()), anyItem()),
                    BackgroundColorConfigurator(this@LocationSearchFragmentImpl)
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Sent on every view creation, including when the view is rebuilt after returning to
            // this screen.
            viewModel.actorChannel.send(LocationSearchAction.SearchOpened)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Result clicks, query edits and the close icon are merged into one action stream; the
            // close icon always maps to SearchClosed.
            val actions: Flow<LocationSearchAction> = merge(
                adapter!!.clicks,
                binding.inputField.textChanges(false).map { text -> LocationSearchAction.SearchQueryUpdated(text) },
                binding.iconView.clicks().map { LocationSearchAction.SearchClosed }
            )

            // Actions pass through filterIsResumed before being forwarded to the view model's
            // actor channel.
            actions
                .filterIsResumed()
                .collect { action -> viewModel.actorChannel.send(action) }
        }

        // The callback consumes the back press, so the fragment does not pop itself; it sends
        // SearchClosed and leaves navigation to the view model.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                sendSearchClosed()
            }
        }
    }

    override suspend fun handleState(state: LocationSearchState) = with(binding!!) {
        adapter!!.submitList(state.items)

        // The field is rewritten only when its text differs from the state's query. For example,
        // after the user types "ab" and the state echoes "ab", setText is skipped, so the field is
        // not reset.
        if (inputField.text?.toString() ?: "" != state.query) {
            inputField.setText(state.query)
        }

        // The job field is passed as a property reference, so the helper receives both the stored
        // job and the state's permission request.
        CoroutineUtils.collectInLifecycle(this@LocationSearchFragmentImpl,
            ::locationPermissionJob,
            state.locationPermissionRequest,
            {
                locationPermissionLauncher.launch(ACCESS_FINE_LOCATION)
            }
        )

        CoroutineUtils.collectInLifecycle(this@LocationSearchFragmentImpl,
            ::locationServicesJob,
            state.locationServicesRequest,
            { result ->
                val resolutionRequest = IntentSenderRequest.Builder(result!!.exception.resolution.intentSender).build()
                // The resolution from the request's exception is shown to the user, and the
                // outcome is reported through sendLocationServicesRequested.
                resolutionLauncher.launch(resolutionRequest)
            }
        )
    }
}
