/*
 * Builds an actor-based view model that takes AllowedAppEvent input and publishes
 * RestrictDeviceFunctionalityState, starting from the empty state.
 */
package app.viewmodel.child

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class RestrictDeviceFunctionalityViewModel private constructor(actorFactory: RestrictDeviceFunctionalityViewModelActor.DeviceRulesActorFactory, handle: SavedStateHandle
) : ActorViewModel<AllowedAppEvent, RestrictDeviceFunctionalityState>(
    RestrictDeviceFunctionalityState.EMPTY,
    actorFactory,
    handle
) {
    /**
     * The constructor is private, so instances come only through this factory, which pairs its one
     * actor factory with each SavedStateHandle passed in.
     */
    class Factory(private val actorFactory: RestrictDeviceFunctionalityViewModelActor.DeviceRulesActorFactory
    ) : ViewModelFactory<RestrictDeviceFunctionalityViewModel>{
        override fun  create(handle: SavedStateHandle): RestrictDeviceFunctionalityViewModel = RestrictDeviceFunctionalityViewModel(actorFactory, handle)
    }
}
