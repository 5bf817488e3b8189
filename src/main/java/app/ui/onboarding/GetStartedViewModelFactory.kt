/*
 * Dependencies and the main channel are read as soon as invoke runs, but the view model itself is
 * only created when the returned Lazy is first read, through the fragment's viewModels delegate.
 */
package app.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.onboarding.getstarted.GetStartedActor
import app.onboarding.getstarted.GetStartedViewModel
import app.viewmodel.common.ActorViewModelProvider

/**
 * Lazily provides the [GetStartedViewModel], building its [GetStartedActor.ActorFactory] from the
 * fragment's injected dependencies and the main view model's actor channel.
 */
object GetStartedViewModelFactory : (Fragment) -> Lazy<GetStartedViewModel> {
    override fun invoke(fragment: Fragment): Lazy<GetStartedViewModel> {
        // The cast is unconditional, so any other fragment type throws ClassCastException, and the
        // lateinit property must already be injected.
        val container = (fragment as GetStartedFragmentImpl).viewModelActorFactoryFactory
        val mainChannel = fragment.mainViewModel.actorChannel

        val actorFactory = GetStartedActor.ActorFactory(
            mainActionChannel = mainChannel,
            featureFlagManager = container.featureFlagManager,
            dataLayer = container.dataLayer
        )
        val factory = GetStartedViewModel.Factory(actorFactory)

        return fragment.viewModels<GetStartedViewModel> { ActorViewModelProvider(fragment, null, factory) }
    }
}
