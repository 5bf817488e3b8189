/*
 * Realtime recipe view model that starts from idle applock, empty restriction and default applock
 * parent substates. Three channels take UI input of different types. Each channel is read as a
 * flow, mapped by its own adapter, merged with the others and forwarded to the actor channel
 * through ChildSendFunction for as long as viewModelScope lives.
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

class RealtimeRecipeViewModel private constructor(actorFactory: RealtimeRecipeActor.Factory, handle: SavedStateHandle) : ActorViewModel<RecipeEvent, RealtimeRecipeState>(
    RealtimeRecipeState(ApplockState.Idle, RestrictDeviceFunctionalityParentState.EMPTY, ApplockParentState.DEFAULT),
    actorFactory,
    handle
) {
    /**
     * Channel() is a rendezvous channel, so each send suspends until the merged flow takes the
     * value.
     */
    val actions = Channel<ApplockAppAction>()
    val updates = Channel<RestrictFunctionalityState>()
    val events = Channel<AppLockAction>()

    init {
        merge(RecipeStateFlow(actions.receiveAsFlow()),
            RecipeRealtimeFlow(updates.receiveAsFlow()),
            RealtimeStateFlow(events.receiveAsFlow()))
            .onEach(ChildSendFunction(actorChannel)::invoke).launchIn(viewModelScope)
    }
    class Factory(private val actorFactory: RealtimeRecipeActor.Factory
    ) : ViewModelFactory<RealtimeRecipeViewModel>{
        override fun  create(handle: SavedStateHandle): RealtimeRecipeViewModel = RealtimeRecipeViewModel(actorFactory, handle)
    }
}
