package app.viewmodel.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.BaseActor
import app.coroutines.actorOf
import app.savedstate.delegates.SavedStateHandleAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A [ViewModel] implementation that processes actions of type [A] in a [BaseViewModelActor] and
 * exposes the resulting state of type [S] as a [StateFlow]
 *
 * Actions are sent to [actorChannel] and processed by the actor created with the given
 * [BaseViewModelActor.ActorFactory], which publishes its state into [tickerStateFlow].
 */
abstract class ActorViewModel<A, S>(
    initialState: S,
    actorFactory: BaseViewModelActor.ActorFactory<A, S>,
    handle: SavedStateHandle
) : ViewModel() {

    /**
     * Given to the actor as its SavedStateMap, so values stored through its delegates persist in
     * the handle.
     */
    val savedStateHandle = SavedStateHandleAdapter(handle)

    /**
     * Starts at -1 while the actor's ticker defaults to 0, so the actor's first publication
     * differs from this value even when the state is unchanged.
     */
    private val tickerState = MutableStateFlow(TickerState(-1, initialState))

    /**
     * A [StateFlow] for state change notifications from actions
     */
    val tickerStateFlow: StateFlow<TickerState<S>> = tickerState

    /**
     * A [SendChannel] for all actions processed in the [ViewModel]
     *
     * Each action is processed within a [BaseViewModelActor] instance
     */
    val actorChannel: SendChannel<A> = actorOf(viewModelScope, object : BaseActor.ActorFactory<A> {
        // The actor writes its combined ticker and state into tickerState and starts from
        // initialState.
        override fun create(scope: CoroutineScope, actionChannel: SendChannel<in A>) =
            actorFactory.createActor(
                scope,
                actionChannel,
                tickerState,
                initialState,
                savedStateHandle
            )
    }, 0)

    interface ViewModelFactory<VM : ViewModel> {
        fun create(handle: SavedStateHandle): VM
    }
}
