/*
 * Ties the stop-rules dialog to an actor from DeviceRulesActor.DeviceRulesActorFactory: the view
 * model starts at StopDeviceRulesState.DEFAULT and passes the actor factory and saved state handle
 * to ActorViewModel.
 */
package app.viewmodel.child

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.common.ActorViewModel

/**
 * The stop-rules dialog's view model: its actor stops the child's running rules.
 */
class StopDeviceRulesViewModel(
    actorFactory: DeviceRulesActor.DeviceRulesActorFactory,
    handle: SavedStateHandle
) : ActorViewModel<StopRecipesNavigation, StopDeviceRulesState>(StopDeviceRulesState.DEFAULT, actorFactory, handle) {

    class Factory(private val actorFactory: DeviceRulesActor.DeviceRulesActorFactory) :
        ActorViewModel.ViewModelFactory<StopDeviceRulesViewModel> {
        /**
         * Each call builds a fresh view model around the one shared actor factory.
         */
        override fun create(handle: SavedStateHandle) = StopDeviceRulesViewModel(actorFactory, handle)
    }
}
