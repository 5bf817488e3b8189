/*
 * ViewModel for device rules, built on ActorViewModel and starting at DeviceRulesState.EMPTY.
 * Navigation events posted to the events channel are adapted by ParentStateFlow and passed through
 * SendFunction into the actor channel, by a collector that lives in viewModelScope.
 */
package app.viewmodel.child

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.common.ActorViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.viewmodel.child.DeviceRulesViewModelActor.DeviceRulesActorFactory

class RecipeViewModel(
    actorFactory: DeviceRulesActorFactory,
    handle: SavedStateHandle
) : ActorViewModel<ActorMessage, DeviceRulesState>(DeviceRulesState.EMPTY, actorFactory, handle) {
    /**
     * Channel() with no capacity is a rendezvous channel, so a send suspends until the forwarding
     * collector receives it.
     */
    val events = Channel<DeviceRulesNavigation>()

    init {
        // Merging a single flow behaves like that flow alone.
        merge(
            ParentStateFlow(events.receiveAsFlow())
        ).onEach(SendFunction(actorChannel)::invoke)
            .launchIn(viewModelScope)
    }

    class RecipeViewModelFactory(private val actorFactory: DeviceRulesViewModelActor.DeviceRulesActorFactory) : ViewModelFactory<RecipeViewModel> {
        override fun create(handle: SavedStateHandle): RecipeViewModel {
            return RecipeViewModel(
                actorFactory,
                handle
            )
        }
    }
}
