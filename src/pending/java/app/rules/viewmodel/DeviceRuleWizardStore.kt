package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

/**
 * The constructor is private, so instances come only from the factory below, which passes the
 * SavedStateHandle through.
 */
class DeviceRuleWizardStore private constructor(
    actorFactory: MotionSelectionActor2.MotionSelectionActorFactory,
    handle: SavedStateHandle
) : ActorViewModel<MotionAction, DeviceRulesViewModel>(DeviceRulesViewModel.DEFAULT_STATE, actorFactory, handle) {

    class DeviceRuleWizardStoreFactory(private val actorFactory: MotionSelectionActor2.MotionSelectionActorFactory) :
        ViewModelFactory {
        override fun create(handle: SavedStateHandle): ViewModel {
            return DeviceRuleWizardStore(actorFactory, handle)
        }
    }
}
