/*
 * Builds the view model lazily for this fragment, using a factory made from the injected actor
 * dependencies and the main view model's actor channel.
 */
package app.location.disambiguation

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.location.viewmodel.LocationDisambiguationViewModel
import app.viewmodel.common.ActorViewModelProvider

object ViewModelInitializer : (Fragment) -> Lazy<LocationDisambiguationViewModel> {
    /**
     * The cast throws for any other fragment. The factory lambda runs only when the view model is
     * first read, so injection must be finished by then.
     */
    override fun invoke(fragment: Fragment) = (fragment as LocationDisambiguationFragmentImpl).run {
        viewModels<LocationDisambiguationViewModel>(
            factoryProducer = { ActorViewModelProvider(
                fragment,
                null,
                LocationDisambiguationViewModel.LocationDisambiguationViewModelFactory(
                    viewModelActorFactoryFactory.create(mainViewModel.actorChannel)
                )
            ) }
        )
    }
}
