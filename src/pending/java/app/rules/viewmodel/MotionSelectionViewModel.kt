package app.rules.viewmodel

import app.coroutines.CoroutineUtils
import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.transform.EmptyTypeM
import app.viewmodel.common.ActorFactory
import app.viewmodel.common.ViewModelActor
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
 * Built only through MotionSelectionActorFactory, which supplies the dependencies and the actor
 * arguments.
 */
class MotionSelectionViewModelActor private constructor(private val enabled: Boolean
                                 , private val childIdentifier : ChildIdentifier
                                 , private val mainActionChannel: SendChannel<MainAction>
                                 , private val parentActionChannel: SendChannel<RuleEvent>
                                 , private val parentStateFlow: StateFlow<MotionSelectionParentState>
                                 , private val dataLayer: CompositeDataLayer
                                 , private val motionSelectionAdapterItemTransformer: EmptyTypeM
                                 , scope: CoroutineScope
                                 , actionChannel: SendChannel<MotionSelectionState>
                                 , mutableTickerStateFlow: MutableStateFlow<MotionSelectionState2>
                                 , defaultState: MotionSelectionState2
                                 , savedStateMap: SavedStateMap
                                 , featureFlagManager: FeatureFlagStore)
    : ViewModelActor<MotionSelectionState>(scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager) {
    /**
     * Backed by savedStateMap. Null until a MotionsRetrieved success arrives, so combined state
     * can see null before loading finishes.
     */
    private val motionsState: MutableStateFlow<List<Motion>?> by savedStateFlowDelegate(savedStateMap)

    class MotionSelectionDependencies(val featureFlagManager: FeatureFlagStore,
                                      val dataLayer: CompositeDataLayer,
                                      val motionSelectionAdapterItemTransformer: EmptyTypeM)

    /**
     * Holds everything the actor needs apart from the scope, channels and state that the generic
     * actor machinery supplies in createActor.
     */
    class MotionSelectionActorFactory(private val enabled: Boolean
                                      , private val childIdentifier : ChildIdentifier
                                      , private val mainActionChannel: SendChannel<MainAction>
                                      , private val parentActionChannel: SendChannel<RuleEvent>
                                      , private val parentStateFlow: StateFlow<MotionSelectionParentState>
                                      , private val dataLayer: CompositeDataLayer
                                      , private val motionSelectionAdapterItemTransformer: EmptyTypeM
                                      , private val featureFlagManager: FeatureFlagStore
    ) : ActorFactory {
        // The caller must pass a channel, flow and default state built for MotionSelectionState
        // and MotionSelectionState2. The generic casts are unchecked and fail only on later use,
        // but a wrong defaultState type throws ClassCastException here.
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<*>,
            mutableTickerStateFlow: MutableStateFlow<*>,
            defaultState: Any,
            savedStateMap: SavedStateMap
        ): ViewModelActor<*> =
            MotionSelectionViewModelActor(enabled
                                      , childIdentifier
                                      , mainActionChannel
                                      , parentActionChannel
                                      , parentStateFlow
                                      , dataLayer
                                      , motionSelectionAdapterItemTransformer
                                      , scope
                                      , actionChannel as SendChannel<MotionSelectionState>
                                      , mutableTickerStateFlow as MutableStateFlow<MotionSelectionState2>
                                      , defaultState as MotionSelectionState2
                                      , savedStateMap
                                      , featureFlagManager)
    }
    /**
     * Loading and the combine both start as soon as the actor exists. Both sources are StateFlows,
     * so combine emits at once, possibly with null motions.
     */
    init {
        scope.launch {
            motionSelectionLoadCoroutine(actionChannel)

        }

        //Combine our own motionsState with parentStateFlow and handle each combined value
        motionsState.combine(parentStateFlow) { motions, parentState ->
            motionSelectionStateCombiner(motions, parentState)
        }.onEach {
            // Runs on every change of either the motion list or the parent state.
            motionSelectionStateSync(it)
        }.launchIn(scope)
    }

    override fun handleAction(action: MotionSelectionState) {
        when (action) {
            is MotionSelectionState.MotionsRetrieved -> {
                when (val result = action.result) {
                    is Result.Success -> {
                        // Assigning the list re-triggers the combine in init.
                        motionsState.value = result.value
                    }
                    is Result.Failure -> {
                        // On failure, motionsState keeps its previous value, null if nothing has
                        // loaded yet.
                        CoroutineUtils.logError(result.throwable)
                        // handleAction is not suspending, so error handling runs in its own
                        // coroutine.
                        scope.launch {
                            ruleSavedErrorCoroutine(result.throwable)
                        }
                    }
                }
            }
            MotionSelectionState.Reset -> {
                scope.launch {
                    nextButtonCoroutine()
                }
            }
            // Forwards cancellation to the parent. send may suspend, hence the launch.
            MotionSelectionState.Idle -> {
                scope.launch {
                    parentActionChannel.send(RuleEvent.Cancelled)
                }
            }
            is MotionSelectionState.MotionCheckedChanged -> {
                scope.launch {
                    motionCheckedChangedSender(action)
                }
            }
        }
    }
}
