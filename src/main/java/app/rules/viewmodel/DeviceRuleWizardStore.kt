/*
 * ViewModel whose state starts as MotionSelectionState2.EMPTY and whose event handling is
 * delegated to actors built by the supplied MotionSelection actor factory, with the
 * SavedStateHandle passed along for restoring state.
 */
package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

/**
 * Private, so instances are created only through the nested factory.
 */
class DeviceRuleWizardStore private constructor(
    actorFactory: MotionSelectionViewModelActor.MotionSelectionActorFactory,
    handle: SavedStateHandle
) : ActorViewModel<MotionSelectionState, MotionSelectionState2>(MotionSelectionState2.EMPTY, actorFactory, handle) {

    class DeviceRuleWizardStoreFactory(private val actorFactory: MotionSelectionViewModelActor.MotionSelectionActorFactory) :
        ViewModelFactory<ViewModel> {
        override fun create(handle: SavedStateHandle): ViewModel {
            return DeviceRuleWizardStore(actorFactory, handle)
        }
    }
}
