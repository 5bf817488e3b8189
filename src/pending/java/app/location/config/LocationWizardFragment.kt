package app.location.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.location.viewmodel.LocationDataViewModelActor
import app.location.viewmodel.LocationsViewModel
import app.location.wizard.actor.LocationWizardAction
import app.location.wizard.actor.LocationWizardState
import app.location.wizard.actor.LocationWizardViewModel
import app.location.wizard.actor.LocationWizardViewModelActor
import com.fenralio.parent.R
import com.fenralio.parent.databinding.FragmentLocationWizardBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model is built by LocationWizardViewModelFactory. That factory reads navArgs and
 * locationViewModel, so it needs the fragment's arguments and nav graph.
 */
class LocationWizardFragment : BaseFullscreenDialogFragment<FragmentLocationWizardBinding, LocationWizardViewModel, LocationWizardState, LocationWizardAction>(
    bindingInflater = LocationWizardBindingInflater,
    viewModelFactory = LocationWizardViewModelFactory), LocationWizardViewModelOwner {
    lateinit var viewModelActorFactoryFactory: LocationWizardViewModelActor.Dependencies

    lateinit var locationDataViewModelActorFactoryFactory: LocationDataViewModelActor.ActorFactoryProvider

    /**
     * Scoped to locations_nav_graph, so it is shared with the graph's other destinations. It is
     * created on first access, using navArgs.childIdentifier.
     */
    private val locationViewModel by lazy {
        val actorFactory = locationDataViewModelActorFactoryFactory.create(
            mainViewModel.actorChannel,
            navArgs.childIdentifier
        )
        val viewModelFactory = LocationsViewModel.Factory(actorFactory)
        navGraphViewModels<LocationsViewModel>(R.id.locations_nav_graph) { viewModelFactory }.value
    }
    private val navArgs by navArgs<LocationWizardFragmentArgs>()
    /**
     * fragmentContainerView must hold a NavHostFragment, otherwise the cast throws on first
     * access.
     */
    private val navController by lazy {
        (childFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
    }
    // Starts out as an already completed job
    private var navigationJob: Job = Job().apply { complete() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed. While
        // registered, it handles back presses in place of the default behaviour.
        backPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Each back press launches a new collection in the view scope. All of them are
            // cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.collectWizardState()
            }
        }
    }

    override suspend fun renderState(state: LocationWizardState) {
        // navigationJob is passed as a property reference, so the callee can read the current job
        // and also replace it.
        collectNavigation(::navigationJob, state.navigation, NavigationObserver(this))
    }

    @Suppress("unused")
    companion object {
        internal object LocationWizardBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLocationWizardBinding {
            override operator fun invoke(
                inflater: LayoutInflater,
                container: ViewGroup?,
                attachToParent: Boolean
            ): FragmentLocationWizardBinding = FragmentLocationWizardBinding.inflate(inflater, container, attachToParent)
        }

        internal object LocationWizardViewModelFactory : (Fragment) -> Lazy<LocationWizardViewModel> {
            override operator fun invoke(fragment: Fragment): Lazy<LocationWizardViewModel> {
                // The cast throws if this factory is used with any other fragment type.
                val wizardFragment = fragment as LocationWizardFragment
                // Reading locationViewModel.actorChannel forces the lazy nav-graph view model to
                // be created before this one.
                val actorFactory = wizardFragment.viewModelActorFactoryFactory.create(
                    wizardFragment.navArgs.childIdentifier,
                    wizardFragment.navArgs.location,
                    wizardFragment.mainViewModel.actorChannel,
                    wizardFragment.locationViewModel.actorChannel
                )
                val viewModelFactory = LocationWizardViewModel.Factory(actorFactory)
                // Scoped to this fragment, unlike locationViewModel, which lives in the nav graph.
                return fragment.viewModels<LocationWizardViewModel> { viewModelFactory }
            }
        }
    }
}
