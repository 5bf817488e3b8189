/*
 * Binds app selection to the actor-driven view model base, which starts from
 * AppSelectionState.DEFAULT and takes RuleAction values. The constructor is private, so instances
 * come only through the factory, which passes its actor factory and the SavedStateHandle given for
 * each creation.
 */
package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.common.ActorViewModel

class AppSelectionViewModel private constructor(actorFactory: ApplockRuleActor.ApplockRuleActorFactory, savedStateHandle: SavedStateHandle) : ActorViewModel<RuleAction, AppSelectionState>(AppSelectionState.DEFAULT, actorFactory, savedStateHandle) {
    class AppSelectionViewModelFactory(private val actorFactory: ApplockRuleActor.ApplockRuleActorFactory) : ActorViewModel.ViewModelFactory<AppSelectionViewModel> {
        override fun create(handle: SavedStateHandle): AppSelectionViewModel {
            return AppSelectionViewModel(actorFactory, handle)
        }
    }
}
