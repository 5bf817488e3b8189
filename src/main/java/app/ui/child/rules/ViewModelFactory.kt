/*
 * Builds the OverviewViewModel for an OverviewFragmentImpl from a LocationWizardActorFactory. That
 * factory takes the close-button argument, the parent wizard's rules actor channel, the rules and
 * locations ticker states converted by their mappers, and a feature flag manager. Invoke builds
 * these at once, so it needs arguments, injected dependencies and a parent implementing
 * DeviceRuleWizardViewModelProvider. Only the view model itself is deferred by the fragment-scoped
 * viewModels lazy.
 */
package app.ui.child.rules

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.location.viewmodel.LocationsStatusMapper
import app.rules.viewmodel.LocationWizardActor.LocationWizardActorFactory
import app.rules.viewmodel.OverviewViewModel
import app.rules.viewmodel.OverviewWizardMapper
import app.util.mapState
import app.viewmodel.common.ActorViewModelProvider

/** Creates the [OverviewViewModel] of a [OverviewFragmentImpl]. */
internal object ViewModelFactory : (Fragment) -> Lazy<OverviewViewModel> {
    override fun invoke(fragment: Fragment): Lazy<OverviewViewModel> {
        // Valid only for OverviewFragmentImpl; any other fragment throws ClassCastException.
        with(fragment as OverviewFragmentImpl) {
            val dependencies = viewModelActorFactoryFactory
            val actorFactory = LocationWizardActorFactory(
                    args.showCloseButton,
                    (requireParentFragment() as DeviceRuleWizardViewModelProvider)
                            .rulesViewModel.actorChannel,
                    (requireParentFragment() as DeviceRuleWizardViewModelProvider).rulesViewModel.let {
                        // The mapping runs in the rules view model's own scope, not this
                        // fragment's, and the locations state below is handled the same way.
                        it.tickerStateFlow.mapState(it.viewModelScope, OverviewWizardMapper)
                    },
                    locationDataViewModel.let {
                        it.tickerStateFlow.mapState(it.viewModelScope, LocationsStatusMapper)
                    },
                    dependencies.featureFlagManager,
            )

            val factory = OverviewViewModel.Factory(actorFactory)
            return fragment.viewModels<OverviewViewModel> { ActorViewModelProvider(fragment, null, factory) }
        }
    }
}
