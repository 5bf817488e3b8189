/*
 * An actor over MainActorAction and EmptyMainState whose handleAction ignores every action, so its
 * state stays the default it was given. Callers build it through the nested factory. The factory
 * supplies the feature flag store, which the createActor signature does not carry.
 */
package app.navigation

import app.featureflags.FeatureFlagStore
import app.savedstate.delegates.SavedStateMap
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The constructor is private, so only MainActorFactory builds this actor; every parameter is
 * passed unchanged to BaseViewModelActor.
 */
class MainActor private constructor(
    scope: CoroutineScope,
    actionChannel: SendChannel<in MainActorAction>,
    tickerStateFlow: MutableStateFlow<TickerState<EmptyMainState>>,
    defaultState: EmptyMainState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore,
) : BaseViewModelActor<MainActorAction, EmptyMainState>(scope, actionChannel, tickerStateFlow, defaultState, savedStateMap, featureFlagManager) {

    override fun handleAction(action: MainActorAction) {
        // No action changes this actor's state.
    }

    class MainActorFactory(private val featureFlagManager: FeatureFlagStore) : BaseViewModelActor.ActorFactory<MainActorAction, EmptyMainState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in MainActorAction>,
            tickerStateFlow: MutableStateFlow<TickerState<EmptyMainState>>,
            defaultState: EmptyMainState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<MainActorAction, EmptyMainState> {
            return MainActor(scope, actionChannel, tickerStateFlow, defaultState, savedStateMap, featureFlagManager)
        }
    }
}
