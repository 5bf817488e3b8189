/*
 * Runs a motion selection step as an actor that loads motions, keeps the loaded list in saved
 * state and merges it with the parent's state. Loading starts in init and reports back through the
 * action channel as a MotionsRetrieved action. A success writes motionsState, which is combined
 * with parentStateFlow, then passed through the combiner and on to the sync step. Other actions
 * become coroutines that message the parent or run follow-up steps. Instances come only from
 * MotionSelectionActorFactory, which holds the outside dependencies and adds the scope, channels
 * and saved state that the base actor supplies.
 */
package app.rules.viewmodel

import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.transform.EmptyType
import app.util.logError
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.recipe.Motion

/**
 * The constructor is private, so the factory below is the only way to build one. The enabled flag,
 * childIdentifier, both outgoing channels and dataLayer are internal so helper steps in this
 * package can reach them.
 */
class MotionSelectionViewModelActor private constructor(internal val enabled: Boolean
                                 , internal val childIdentifier : ChildIdentifier
                                 , internal val mainActionChannel: SendChannel<MainAction>
                                 , internal val parentActionChannel: SendChannel<RuleEvent>
                                 , private val parentStateFlow: StateFlow<MotionSelectionParentState>
                                 , internal val dataLayer: CompositeDataLayer
                                 , private val motionSelectionAdapterItemTransformer: EmptyType
                                 , scope: CoroutineScope
                                 , actionChannel: SendChannel<MotionSelectionState>
                                 , mutableTickerStateFlow: MutableStateFlow<TickerState<MotionSelectionState2>>
                                 , defaultState: MotionSelectionState2
                                 , savedStateMap: SavedStateMap
                                 , featureFlagManager: FeatureFlagStore)
    : BaseViewModelActor<MotionSelectionState, MotionSelectionState2>(scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager) {
    /**
     * Holds the loaded motions and is restored from savedStateMap. Null means nothing has loaded
     * yet, and the combiner receives null until a success arrives.
     */
    private val motionsState: MutableStateFlow<List<Motion>?> by savedStateMap.mutableStateFlow(null)

    class MotionSelectionDependencies(val featureFlagManager: FeatureFlagStore,
                                      val dataLayer: CompositeDataLayer,
                                      val motionSelectionAdapterItemTransformer: EmptyType)

    /**
     * Captures the screen's own dependencies up front, so createActor only has to add the
     * per-instance scope, channels, ticker state and saved state from the base class.
     */
    class MotionSelectionActorFactory(private val enabled: Boolean
                                      , private val childIdentifier : ChildIdentifier
                                      , private val mainActionChannel: SendChannel<MainAction>
                                      , private val parentActionChannel: SendChannel<RuleEvent>
                                      , private val parentStateFlow: StateFlow<MotionSelectionParentState>
                                      , private val dataLayer: CompositeDataLayer
                                      , private val motionSelectionAdapterItemTransformer: EmptyType
                                      , private val featureFlagManager: FeatureFlagStore
    ) : BaseViewModelActor.ActorFactory<MotionSelectionState, MotionSelectionState2> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in MotionSelectionState>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<MotionSelectionState2>>,
            defaultState: MotionSelectionState2,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<MotionSelectionState, MotionSelectionState2> =
            MotionSelectionViewModelActor(enabled
                                      , childIdentifier
                                      , mainActionChannel
                                      , parentActionChannel
                                      , parentStateFlow
                                      , dataLayer
                                      , motionSelectionAdapterItemTransformer
                                      , scope
                                      , actionChannel
                                      , mutableTickerStateFlow
                                      , defaultState
                                      , savedStateMap
                                      , featureFlagManager)
    }
    init {
        scope.launch {
            // Loading runs in its own coroutine and hands its result back through actionChannel,
            // so the result comes into handleAction as MotionsRetrieved.
            MotionSelectionLoadCoroutine(this@MotionSelectionViewModelActor, actionChannel)()

        }

        //Combine our own motionsState with parentStateFlow and handle each combined value
        motionsState.combine(parentStateFlow) { motions, parentState ->
            MotionSelectionStateCombiner(this@MotionSelectionViewModelActor)(motions, parentState)
        }.onEach {
            // Runs for every combined value. Both sources are StateFlows, so the first pair is
            // emitted as soon as collection starts, with null motions until loading succeeds.
            MotionSelectionStateSync(this@MotionSelectionViewModelActor)(it)
        }.launchIn(scope)
    }

    /**
     * This is not a suspend function, so every branch that sends on a channel or runs a step does
     * so in a new coroutine launched on scope.
     */
    override fun handleAction(action: MotionSelectionState) {
        when (action) {
            is MotionSelectionState.MotionsRetrieved -> {
                when (val result = action.result) {
                    is Result.Success -> {
                        // Setting the value triggers the combine set up in init. A StateFlow drops
                        // values equal to the current one, so an equal list is not passed on
                        // again.
                        motionsState.value = result.value
                    }
                    is Result.Failure -> {
                        // The failure is logged first and then handed to a separate coroutine.
                        // motionsState keeps whatever value it had before.
                        result.throwable.logError()
                        scope.launch {
                            MotionsRetrievedCoroutine(result.throwable, this@MotionSelectionViewModelActor)()
                        }
                    }
                }
            }
            MotionSelectionState.Reset -> {
                scope.launch {
                    // Reset runs the same step as the next button, in its own coroutine.
                    NextButtonCoroutine(this@MotionSelectionViewModelActor)()
                }
            }
            MotionSelectionState.Idle -> {
                scope.launch {
                    // Idle tells the parent that the rule flow was cancelled, which is the same
                    // event the app selection back step sends.
                    parentActionChannel.send(RuleEvent.Cancelled)
                }
            }
            is MotionSelectionState.MotionCheckedChanged -> {
                scope.launch {
                    // Forwards the whole action, including its checked change, to the sender step.
                    MotionCheckedChangedSender(this@MotionSelectionViewModelActor, action)()
                }
            }
        }
    }
}
