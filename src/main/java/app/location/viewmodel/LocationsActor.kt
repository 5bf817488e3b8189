/*
 * Drives the location list screen by mirroring a parent flow of location data into its own
 * LocationsState and turning user actions into navigation or data work. At construction it starts
 * collecting LocationsStateFlow in the given scope, so each parent update rebuilds the rows and
 * replaces the actor's state. handleAction launches one coroutine per action, which either sends
 * to the main navigation channel or runs a refresh or remove action built around this actor. The
 * nested factory supplies the screen-specific inputs, and the base actor receives the scope,
 * action channel, ticker flow, default state and saved state.
 */
package app.location.viewmodel

import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.transform.LocationsAdapterItemTransformer
import app.viewmodel.common.TickerState
import app.viewmodel.common.BaseViewModelActor
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Private constructor: instances are built through LocationsActorFactory.createActor.
 */
class LocationsActor private constructor(
    val locationsAdapterItemTransformer: LocationsAdapterItemTransformer,
    val childIdentifier: ChildIdentifier,
    val mainActionChannel: SendChannel<MainAction>,
    val locationDataParentActionChannel: SendChannel<LocationsEvent>,
    val locationDataParentStateFlow: StateFlow<LocationsLocationDataParentState>,
    scope: CoroutineScope,
    actionChannel: SendChannel<DisambiguationAction>,
    tickerStateFlow: MutableStateFlow<TickerState<LocationsState>>,
    defaultState: LocationsState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<DisambiguationAction, LocationsState>(
    scope,
    actionChannel,
    tickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {

    init {
        // Collection lasts as long as the scope, and each emission replaces the whole state, so
        // any other change to state is overwritten on the next parent update.
        LocationsStateFlow(locationDataParentStateFlow, this).onEach {
            state.value = it
        }.launchIn(scope)
    }

    /**
     * Channel sends run inside launched coroutines, so a full channel suspends only that coroutine
     * and never the caller of handleAction.
     */
    override fun handleAction(value: DisambiguationAction) {
        when (value) {
            DisambiguationAction.CloseRequested -> scope.launch { mainActionChannel.send(MainAction.ScreenOpened) }
            DisambiguationAction.AddLocationPressed -> scope.launch {
                mainActionChannel.send(MainAction.LocationAction.CreateLocation(childIdentifier))
            }
            // Refresh and remove each build a fresh action object for the request around this
            // actor and invoke it inside the launched coroutine.
            DisambiguationAction.RefreshRequested -> scope.launch { LocationsRefreshAction(this@LocationsActor)() }
            is DisambiguationAction.RemoveLocationRequested -> scope.launch { LocationsRemoveAction(this@LocationsActor, value)() }
            is DisambiguationAction.LocationTouched -> {
                // Reads the parent flow's current snapshot; when the load status carries no list,
                // the touch does nothing.
                val locationsList = locationDataParentStateFlow.value.locationsDataStatus.value
                // Example: touching id "b" with locations [a, b] sends EditLocation for b, while
                // an unknown id finds nothing and sends no event.
                val location = locationsList?.find { it.id == value.locationId }
                location?.let {
                    scope.launch {
                        mainActionChannel.send(MainAction.LocationAction.EditLocation(childIdentifier, location))
                    }
                }
            }
        }
    }

    /**
     * Bundles the feature flag store with the adapter item transformer.
     */
    class ActorDependencies(
        val featureFlagManager: FeatureFlagStore,
        val locationsAdapterItemTransformer: LocationsAdapterItemTransformer
    )

    /**
     * Captures the screen-specific inputs once; createActor combines them with the per-view-model
     * scope, action channel, ticker flow, default state and saved state.
     */
    class LocationsActorFactory(
        private val childIdentifier: ChildIdentifier,
        private val mainActionChannel: SendChannel<MainAction>,
        private val locationDataParentActionChannel: SendChannel<LocationsEvent>,
        private val locationDataParentStateFlow: StateFlow<LocationsLocationDataParentState>,
        private val locationsAdapterItemTransformer: LocationsAdapterItemTransformer,
        private val featureFlagManager: FeatureFlagStore,
    ) : BaseViewModelActor.ActorFactory<DisambiguationAction, LocationsState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<DisambiguationAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<LocationsState>>,
            defaultState: LocationsState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<DisambiguationAction, LocationsState> {
            return LocationsActor(
                locationsAdapterItemTransformer,
                childIdentifier,
                mainActionChannel,
                locationDataParentActionChannel,
                locationDataParentStateFlow,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager,
            )
        }
    }
}
