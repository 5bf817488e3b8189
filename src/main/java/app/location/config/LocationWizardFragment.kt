/*
 * Hosts the location wizard as a fullscreen dialog whose layout holds a nested navigation host.
 * The companion objects supply the base class with a binding inflater and a view model builder.
 * The builder combines the navigation arguments, the main view model's actor channel and the actor
 * channel of a LocationsViewModel shared across the locations navigation graph. Both lateinit
 * dependencies must be set before the view model is first requested. Each state's navigation part
 * goes through launchToConsume to NavigationObserver, and a back press sends a dismissal through
 * WizardStateCollector.
 */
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
import app.databinding.FrameOnlyBinding
import app.ui.appbar.BaseFullscreenDialogFragment
import app.ui.appbar.LaunchWhenResumedFunction
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.ActorViewModelProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class LocationWizardFragmentImpl : BaseFullscreenDialogFragment<LocationWizardAction, LocationWizardState, LocationWizardViewModel, FrameOnlyBinding>(
    dataBindingInflater = LocationWizardBindingInflater,
    viewModelDelegateProducer = LocationWizardViewModelFactory), WizardStateHolder {
    /**
     * Must be assigned before the wizard view model is first built, because reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelActorFactoryFactory: LocationWizardViewModelActor.Dependencies

    lateinit var locationDataViewModelActorFactoryFactory: LocationDataViewModelActor.ActorFactoryProvider

    /**
     * Built on first access, which LocationWizardViewModelFactory triggers. It is scoped to
     * locations_nav_graph, so every destination in that graph gets the same instance, and value is
     * read at once so this lazy holds the view model itself.
     */
    private val locationViewModel by lazy {
        val actorFactory = locationDataViewModelActorFactoryFactory.createFactory(
            getMainViewModel().actorChannel,
            navArgs.childIdentifier
        )
        val viewModelFactory = LocationsViewModel.LocationsViewModelFactory(actorFactory)
        navGraphViewModels<LocationsViewModel>(R.id.locations_nav_graph) { ActorViewModelProvider(this, null, viewModelFactory) }.value
    }
    private val navArgs by navArgs<LocationWizardFragmentArgs>()
    /**
     * Holds a Lazy rather than a delegate, so callers read .value. The cast throws if
     * fragmentContainerView is not a NavHostFragment.
     */
    val navHostFragment = lazy {
        (childFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
    }
    // Starts out as an already completed job
    private var navigationJob: Job = Job().apply { complete() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback is removed with the view; while it is
        // registered it takes the back press instead of the default back handling.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                WizardStateCollector(this@LocationWizardFragmentImpl).sendDismissed()
            }
        }
    }

    override suspend fun onState(state: LocationWizardState) {
        // Passes navigationJob as a property reference so launchToConsume can read and replace it;
        // each consumed navigation value goes to a NavigationObserver for this fragment.
        with(state.navigation) { viewLifecycleOwner.lifecycleScope.launchToConsume(::navigationJob, LaunchWhenResumedFunction, getViewModel() as ActorViewModel<LocationWizardAction?, *>) { NavigationObserver(this@LocationWizardFragmentImpl)(it!!) } }
    }

    @Suppress("unused")
    companion object {
        internal object LocationWizardBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FrameOnlyBinding {
            override operator fun invoke(
                inflater: LayoutInflater,
                container: ViewGroup?,
                attachToParent: Boolean
            ): FrameOnlyBinding = FrameOnlyBinding.inflate(inflater, container, attachToParent)
        }

        internal object LocationWizardViewModelFactory : (Fragment) -> Lazy<LocationWizardViewModel> {
            override operator fun invoke(fragment: Fragment): Lazy<LocationWizardViewModel> {
                // Casts unconditionally, so this factory only works for
                // LocationWizardFragmentImpl; reading locationViewModel below builds that shared
                // view model first.
                val wizardFragment = fragment as LocationWizardFragmentImpl
                val actorFactory = wizardFragment.viewModelActorFactoryFactory.create(
                    wizardFragment.navArgs.childIdentifier,
                    wizardFragment.navArgs.location,
                    wizardFragment.getMainViewModel().actorChannel,
                    wizardFragment.locationViewModel.actorChannel
                )
                val viewModelFactory = LocationWizardViewModel.LocationWizardViewModelFactory(actorFactory)
                return fragment.viewModels<LocationWizardViewModel> { ActorViewModelProvider(fragment, null, viewModelFactory) }
            }
        }
    }
}
