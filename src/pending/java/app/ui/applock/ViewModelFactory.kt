package app.ui.applock

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.viewmodel.child.AppLockActorFactory
import app.viewmodel.child.ApplockViewModel
import app.viewmodel.child.ParentStateSelector

internal object ViewModelFactory : (Fragment) -> Lazy<ApplockViewModel> {
    /**
     * The cast limits this factory to ApplockFragmentImpl. Reading navArgs and
     * deviceRulesViewModel here resolves them as soon as invoke runs.
     */
    override operator fun invoke(p1: Fragment): Lazy<ApplockViewModel> = with(p1 as ApplockFragmentImpl) {
        val viewModelFactory = ApplockViewModel.Factory(
            AppLockActorFactory(
                navArgs.childIdentifier,
                mainViewModel.mainActionChannel,
                deviceRulesViewModel.actions,
                deviceRulesViewModel.state.mapStateIn(deviceRulesViewModel.viewModelScope, ParentStateSelector),
                viewModelActorFactoryFactory.dataLayer,
                viewModelActorFactoryFactory.applockAdapterItemTransformer,
                viewModelActorFactoryFactory.featureFlagManager,
            ),
        )
        // The factory is only used if the fragment's store holds no ApplockViewModel yet;
        // otherwise the retained instance is returned.
        p1.viewModels<ApplockViewModel> { viewModelFactory }
    }
}
