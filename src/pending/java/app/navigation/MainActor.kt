package app.navigation

import app.featureflags.FeatureFlagStore
import app.savedstate.delegates.SavedStateMap
import app.viewmodel.common.ViewModelActor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The private constructor means actors are built only by MainActorFactory, which adds the feature
 * flag store.
 */
class MainActor private constructor(
    scope: CoroutineScope,
    actionChannel: Channel<MainActorAction>,
    tickerStateFlow: MutableStateFlow<Any>,
    defaultState: EmptyMainState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore,
) : ViewModelActor<MainActorAction, EmptyMainState>(scope, actionChannel, tickerStateFlow, defaultState, savedStateMap, featureFlagManager) {

    override fun handleAction(action: MainActorAction) {
        // No action changes this actor's state.
    }

    class MainActorFactory(private val featureFlagManager: FeatureFlagStore) : ViewModelActor.ActorFactory {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: Channel<MainActorAction>,
            tickerStateFlow: MutableStateFlow<Any>,
            defaultState: Any,
            savedStateMap: SavedStateMap
        ): ViewModelActor<MainActorAction, EmptyMainState> {
            // The cast throws ClassCastException unless the default state passed in is
            // EmptyMainState.
            return MainActor(scope, actionChannel, tickerStateFlow, defaultState as EmptyMainState, savedStateMap, featureFlagManager)
        }
    }
}
