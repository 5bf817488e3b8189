/*
 * Provides a view model over features events and device rule type state that starts from the empty
 * state. It passes its actor factory and saved state handle straight to the shared actor base.
 * Because the constructor is private, the nested factory is the only way to build one.
 */
package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class MotionSelectionActor private constructor(
    actorFactory: DeviceRuleTypeViewModelActor.Factory,
    savedStateHandle: SavedStateHandle,
) : ActorViewModel<FeaturesEvent, DeviceRuleTypeState>(
    DeviceRuleTypeState.EMPTY,
    actorFactory,
    savedStateHandle
) {
    class Factory(
        private val actorFactory: DeviceRuleTypeViewModelActor.Factory
    ) : ActorViewModel.ViewModelFactory<ViewModel> {
        /**
         * Builds a new instance around the handle it is given.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return MotionSelectionActor(
                actorFactory,
                handle,
            )
        }
    }
}
