/*
 * Loads one child's saved locations and tracks deletions that are hidden before the server
 * confirms them. All internal state lives in stateFlow and is changed only in handleAction.
 * fetchLocations and delete requests run in scope and post their results back as LocationsEvent
 * through actionChannel. In init, LocationFlowFilter and LocationDataStateUpdater are chained onto
 * stateFlow to turn it into screen state. Failures are logged and sent to mainActionChannel as
 * ShowErrorMessage.
 */
package app.location.viewmodel

import app.data.model.CompositeDataLayer
import app.data.model.LoadState
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.util.logError
import app.util.toErrorMessage
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.JamfLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LocationDataViewModelActor private constructor(
    private val dataLayer: CompositeDataLayer,
    private val mainActionChannel: SendChannel<MainAction>,
    private val childIdentifier: ChildIdentifier,
    scope: CoroutineScope,
    actionChannel: SendChannel<LocationsEvent>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<LocationDataState>>,
    defaultState: LocationDataState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<LocationsEvent, LocationDataState>(
    scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager
) {

    /**
     * Holds the dependencies shared by every screen, and binds the per-screen channel and child in
     * createFactory.
     */
    class ActorFactoryProvider(
        private val featureFlagManager: FeatureFlagStore,
        private val dataLayer: CompositeDataLayer,
    ) {
        fun createFactory(
            mainActionChannel: SendChannel<MainAction>,
            childIdentifier: ChildIdentifier,
        ) = LocationDataActorFactory(
            mainActionChannel = mainActionChannel,
            childIdentifier = childIdentifier,
            dataLayer = dataLayer,
            featureFlagManager = featureFlagManager,
        )
    }

    /**
     * Merges its bound values with those the base view model supplies at creation, since the
     * actor's constructor is private.
     */
    class LocationDataActorFactory(
        private val mainActionChannel: SendChannel<MainAction>,
        private val childIdentifier: ChildIdentifier,
        private val dataLayer: CompositeDataLayer,
        private val featureFlagManager: FeatureFlagStore,
    ) : ActorFactory<LocationsEvent, LocationDataState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<LocationsEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<LocationDataState>>,
            defaultState: LocationDataState,
            savedStateMap: SavedStateMap,
        ): BaseViewModelActor<LocationsEvent, LocationDataState> {
            return LocationDataViewModelActor(
                dataLayer = dataLayer,
                mainActionChannel = this.mainActionChannel,
                childIdentifier = this.childIdentifier,
                scope = scope,
                actionChannel = actionChannel,
                mutableTickerStateFlow = mutableTickerStateFlow,
                defaultState = defaultState,
                savedStateMap = savedStateMap,
                featureFlagManager = featureFlagManager,
            )
        }
    }

    /**
     * locationsDataStatus keeps the last loaded list while reloading or failed. deletedLocationIds
     * holds ids hidden while their delete request is pending.
     */
    data class InternalState(
        val locationsDataStatus: LoadState<List<JamfLocation>>,
        val refreshStatus: RefreshStatus,
        val deletedLocationIds: Set<String>
    )

    sealed class RefreshStatus {
        object Refreshing : RefreshStatus()
        object Completed : RefreshStatus()
        object Idle : RefreshStatus()
    }

    /**
     * Starts as Loading with no list, Refreshing, and nothing deleted.
     */
    val stateFlow = MutableStateFlow(InternalState(LoadState.Loading(null), RefreshStatus.Refreshing, emptySet()))

    private var fetchJob: Job

    init {
        // A completed job lets the first fetchLocations call cancel without a null check. It must
        // be set before fetchLocations runs.
        fetchJob = SupervisorJob().apply { complete() }
        fetchLocations()
        // Each value that passes LocationFlowFilter goes to a LocationDataStateUpdater bound to
        // this actor. The collection lasts as long as scope.
        LocationFlowFilter(stateFlow).onEach(LocationDataStateUpdater(this)::invoke).launchIn(scope)
    }

    override fun handleAction(action: LocationsEvent) {
        when (action) {
            is LocationsEvent.LocationsRetrieved -> {
                // On failure the previous list is kept. For example, if 3 locations were loaded
                // and a refresh fails, the state becomes LoadFailed holding those 3 plus the
                // error.
                val currentState = stateFlow.value
                stateFlow.value = currentState.copy(
                    locationsDataStatus = when (val result = action.result) {
                        is Result.Success -> LoadState.Loaded(result.value)
                        is Result.Failure -> {
                            result.throwable.logError()
                            // send can suspend, so it runs in its own coroutine and handleAction
                            // stays non-suspending.
                            scope.launch {
                                mainActionChannel.send(MainAction.ShowErrorMessage(result.throwable.toErrorMessage()))
                            }
                            LoadState.LoadFailed(currentState.locationsDataStatus.value, result.throwable)
                        }
                    }, refreshStatus = RefreshStatus.Idle
                )
            }
            is LocationsEvent.DeleteLocationRetrieved -> {
                val currentState = stateFlow.value

                // On success the id stays in deletedLocationIds, so the location stays hidden. On
                // failure the id is removed, so the location shows again.
                when (val result = action.result) {
                    is Result.Failure -> {
                        result.throwable.logError()
                        scope.launch {
                            mainActionChannel.send(MainAction.ShowErrorMessage(result.throwable.toErrorMessage()))
                        }
                        stateFlow.value = currentState.copy(
                            deletedLocationIds = currentState.deletedLocationIds - action.locationId
                        )
                    }
                    is Result.Success -> {
                    }
                }
            }
            // Keeps the current list visible while reloading, marks the refresh Completed, and
            // starts a new fetch.
            LocationsEvent.Dismissed -> {
                val currentState = stateFlow.value
                stateFlow.value = stateFlow.value.copy(
                    locationsDataStatus = LoadState.Loading(currentState.locationsDataStatus.value),
                    refreshStatus = RefreshStatus.Completed
                )
                fetchLocations()
            }
            is LocationsEvent.RemoveLocationRequested -> {
                val currentState = stateFlow.value
                // Only ids in the loaded list that are not already pending are accepted. A repeat
                // tap during an in-flight delete is ignored, and nothing is deleted when no list
                // has loaded.
                val allIds = currentState.locationsDataStatus.value?.map { it.id } ?: emptyList()
                if (action.locationId in allIds && action.locationId !in currentState.deletedLocationIds) {
                    stateFlow.value = currentState.copy(
                        deletedLocationIds = currentState.deletedLocationIds + action.locationId
                    )

                    // The outcome returns through actionChannel, so the state change on failure
                    // also happens in handleAction.
                    scope.launch {
                        val result = dataLayer.locationDataLayer.deleteLocation(childIdentifier, action.locationId)
                        actionChannel.send(
                            LocationsEvent.DeleteLocationRetrieved(
                                locationId = action.locationId, result = result
                            )
                        )
                    }
                }
            }
        }
    }

    fun fetchLocations() {
        // Cancelling the previous job means starting a new fetch abandons any earlier one still in
        // progress.
        fetchJob.cancel()
        fetchJob = scope.launch {
            // Wait until the child details are up to date before requesting locations
            dataLayer.observeChildDetails(childIdentifier).first { it is LoadState.Loaded }

            val result = dataLayer.locationDataLayer.getLocations(childIdentifier)
            actionChannel.send(LocationsEvent.LocationsRetrieved(result))
        }
    }

    companion object {
        const val DEFAULT_TOKEN = 0
    }
}
