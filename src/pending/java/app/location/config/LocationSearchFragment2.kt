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
import app.location.wizard.actor.LocationSearchViewModel2
import app.ui.appbar.AppBarLiftController
import app.ui.appbar.BaseFragment
import com.fenralio.parent.R
import com.fenralio.parent.databinding.FragmentLocationSearchBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The cast only works for this class and its subclasses. The parent fragment must implement
 * LocationWizardViewModelProvider, or creating the view model throws. The view model is scoped to
 * the wizard nav graph.
 */
open class LocationSearchFragment2 : BaseFragment<FragmentLocationSearchBinding, LocationSearchState, LocationSearchViewModel>(
    bindingInflater = FragmentLocationSearchBinding::inflate,
    viewModelProducer = {
        val fragment = this as LocationSearchFragment2
        val viewModelActorFactoryFactory = fragment.viewModelActorFactoryFactory
        val factory = LocationSearchViewModel.Factory(
            LocationSearchViewModel2.Factory(
                fragment.mainViewModel.actionChannel,
                (fragment.requireParentFragment() as LocationWizardViewModelProvider)
                    .viewModel
                    .actionChannel,
                viewModelActorFactoryFactory.appEffectHandler,
                viewModelActorFactoryFactory.locationSearchStateHandler,
                viewModelActorFactoryFactory.locationSearchItemsHandler,
                viewModelActorFactoryFactory.locationSearchEffectHandler,
                viewModelActorFactoryFactory.locationSearchMapHandler,
                viewModelActorFactoryFactory.dispatchers
            )
        )
        fragment.navGraphViewModels<LocationSearchViewModel>(R.id.location_wizard_nav_graph) { factory }
    }
) {
    @Inject lateinit var viewModelActorFactoryFactory: LocationSearchViewModel2.Dependencies
    @Inject lateinit var dispatchers: DispatcherProvider

    protected var adapter: LocationSearchResultAdapter? = null

    // The Activity Result API requires launchers to be registered while the fragment is being
    // constructed, before it is created, so they cannot be set up in onViewCreated.
    private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionChannel.send(LocationSearchAction.LocationPermissionResult)
        }
    }

    private val resolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionChannel.send(LocationSearchAction.LocationServicesSettingsResult)
        }
    }

    // Both start out as already completed jobs.
    private var locationPermissionJob: Job = Job().apply { complete() }
    private var locationServicesJob: Job = Job().apply { complete() }

    override fun findTextField() = binding.searchText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // renderState and the click flow below dereference adapter with !!, so it must be assigned
        // before super.onViewCreated.
        adapter = LocationSearchResultAdapter(dispatchers, viewLifecycleOwner.lifecycleScope)

        super.onViewCreated(view, savedInstanceState)

        applyInsets(binding.container, binding.bottomSystemBarsSpace, binding.imeMinusBottomSystemBarsSpace, binding.imeSpace)

        with(binding.locationSearchRecyclerView) {
            AppBarLiftController(this, binding.toolbar)

            itemAnimator = DefaultItemAnimator().apply {
                // Without this, rows updated in place would cross-fade on every list submission.
                supportsChangeAnimations = false
            }
            // Qualified so it reads the fragment's adapter rather than the RecyclerView's own
            // adapter property.
            adapter = this@LocationSearchFragment2.adapter!!
            configureDecorations {
                addDecoration(styleFlow(), DefaultStyleConfigurator)

                addDecoration(
                    styleFlow().backgroundFlow(),
                    BackgroundColorConfigurator(this@LocationSearchFragment2)
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionChannel.send(LocationSearchAction.SearchOpened)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val actions: Flow<LocationSearchAction> = merge(
                adapter!!.clicks,
                binding.searchText.textChanges().map { text -> LocationSearchAction.SearchQueryUpdated(text) },
                binding.backButton.clicks().map { LocationSearchAction.SearchClosed }
            )

            actions
                .filterIsResumed()
                .collect { action -> viewModel.actionChannel.send(action) }
        }

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // While it is active, back presses become SearchClosed instead of the default pop.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.actionChannel.send(LocationSearchAction.SearchClosed)
            }
        }
    }

    override suspend fun renderState(state: LocationSearchState) = with(binding) {
        adapter!!.submitList(state.items)

        // A null field counts as an empty string. The text is written only when it differs from
        // the state, so a render does not overwrite what the user is typing or reset the cursor.
        if (searchText.text?.toString() ?: "" != state.query) {
            searchText.setText(state.query)
        }

        handleRequest(
            ::locationPermissionJob,
            state.locationPermissionRequest,
            {
                locationPermissionLauncher.launch(ACCESS_FINE_LOCATION)
            }
        )

        handleRequest(
            ::locationServicesJob,
            state.locationServicesRequest,
            { result ->
                val resolutionRequest = IntentSenderRequest.Builder(result.exception.resolution.intentSender).build()
                resolutionLauncher.launch(resolutionRequest)
            }
        )
    }
}
