/*
 * Builds the lazy ApplockViewModel for the base fragment. The actor factory gets the child id, the
 * main actor channel, device-rules events and a state flow narrowed to applockParentState. The
 * cast means only an ApplockFragmentImpl may be passed; any other fragment throws
 * ClassCastException.
 */
package app.ui.applock

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.util.mapState
import app.viewmodel.child.AppLockActor.AppLockActorFactory
import app.viewmodel.child.ApplockViewModel
import app.viewmodel.common.ActorViewModelProvider

internal object ViewModelFactory : (Fragment) -> Lazy<ApplockViewModel> {
    override operator fun invoke(p1: Fragment): Lazy<ApplockViewModel> = with(p1 as ApplockFragmentImpl) {
        val viewModelFactory = ApplockViewModel.ApplockViewModelFactory(
            AppLockActorFactory(
                navArgs.childIdentifier,
                mainViewModelDelegate.value.actorChannel,
                deviceRulesViewModel.events,
                deviceRulesViewModel.tickerStateFlow.mapState(deviceRulesViewModel.viewModelScope) { it.state.applockParentState },
                viewModelActorFactoryFactory.dataLayer,
                viewModelActorFactoryFactory.featureFlagManager,
            ),
        )
        // The factory is built at once, which initializes deviceRulesViewModel and reads navArgs,
        // so injection and arguments must be ready. The model itself is fragment-scoped and
        // created on first access.
        p1.viewModels<ApplockViewModel> { ActorViewModelProvider(p1, null, viewModelFactory) }
    }
}
