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

class DeviceRulesActor2 private constructor(actorFactory: RealtimeRecipeActor.RealtimeRecipeActorFactory, handle: SavedStateHandle) : ActorViewModel<RecipeEvent2, RealtimeRecipeState>(
    RealtimeRecipeState(),
    actorFactory,
    handle
) {
    /**
     * Channel() is rendezvous by default, so a send on any of these suspends until the merged flow
     * receives it.
     */
    private val actions = Channel<ApplockAppAction>()
    private val updates = Channel<RestrictFunctionalityState>()
    private val events = Channel<AppLockAction>()

    init {
        // The three sources are merged into one flow, so their results reach the actor channel
        // interleaved in arrival order.
        merge(actions.receiveAsFlow().toRecipeState(),
            updates.receiveAsFlow().toRecipeRealtime(),
            events.receiveAsFlow().toRealtimeState())
            .onEach(ChildSendFunction(actorChannel)).launchIn(viewModelScope)
    }
    class Factory(private val actorFactory: RealtimeRecipeActor.RealtimeRecipeActorFactory
    ) : ViewModelFactory{
        override fun  create(handle: SavedStateHandle): ViewModel = DeviceRulesActor2(actorFactory, handle)
    }
}
