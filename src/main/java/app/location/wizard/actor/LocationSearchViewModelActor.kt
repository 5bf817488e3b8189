/*
 * Drives a place-search screen that also offers the device's current location, in the form of an
 * actor that turns incoming LocationSearchAction values into state. Five state flows (query text,
 * typeahead results, current-location status and two one-shot prompt events) are combined; each
 * change rebuilds the view state and hands it to ViewStateUpdater. Long-running work (place
 * search, location fetch, location-settings check) runs in jobs on the shared scope. Each job
 * reports back by sending a new action into the actor's own channel, so every result passes
 * through handleAction. Prompt flags live in the saved-state map, so they survive process
 * recreation.
 */
package app.location.wizard.actor

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.core.content.getSystemService
import app.data.model.CompositeDataLayer
import app.data.model.LoadState
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.location.disambiguation.ContextHolder
import app.location.geocode.LocationSettingsChecker
import app.navigation.MainAction
import app.permissions.PermissionChecker
import app.recipe.Place
import app.recipe.PlaceTypeahead
import app.savedstate.delegates.SavedStateMap
import app.savedstate.delegates.SavedStatePropertyProvider
import app.transform.LocationSearchAdapterItemTransformer
import app.util.logError
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Built only through Factory.createActor, which pairs the injected dependencies with the scope,
 * channel and saved state supplied by BaseViewModelActor.
 */
class LocationSearchViewModelActor private constructor(
    val mainActionChannel: SendChannel<MainAction>,
    val parentActionChannel: SendChannel<LocationWizardAction>,
    val dataLayer: CompositeDataLayer,
    private val locationSearchAdapterItemTransformer: LocationSearchAdapterItemTransformer,
    val context: Context,
    private val locationServicesChecker: ContextHolder,
    private val permissionChecker: PermissionChecker,
    scope: CoroutineScope,
    actionChannel: SendChannel<LocationSearchAction>,
    tickerState: MutableStateFlow<TickerState<LocationSearchState>>,
    defaultState: LocationSearchState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore,
): BaseViewModelActor<LocationSearchAction, LocationSearchState>(
    scope,
    actionChannel,
    tickerState,
    defaultState,
    savedStateMap,
    featureFlagManager
) {

    /**
     * Restored from saved state with an empty default; init re-runs the search for whatever query
     * was restored.
     */
    private val queryState: MutableStateFlow<String> by savedStateMap.mutableStateFlow("")

    private var isShowingLocationPermission: Boolean by SavedStatePropertyProvider(savedStateMap, false)

    private var isShowingLocationServices: Boolean by SavedStatePropertyProvider(savedStateMap, false)

    /**
     * While true, a missing permission no longer raises locationErrorEvent; it is reset to false
     * as soon as the permission is found granted.
     */
    private var didRequestingLocationPermissionFail: Boolean by SavedStatePropertyProvider(savedStateMap, false)

    /**
     * While true, disabled location services no longer launch a new settings request; it is reset
     * once services are seen enabled.
     */
    private var didFixingLocationServicesFail: Boolean by SavedStatePropertyProvider(savedStateMap, false)

    /**
     * Not saved; true means the next successful location fetch should be selected automatically,
     * and it is cleared after every CurrentLocationRetrieved and on SearchClosed.
     */
    private var currentLocationRequested = false

    private val queryResults = MutableStateFlow<LoadState<List<PlaceTypeahead>>>(LoadState.Loaded(emptyList()))

    private val currentLocationState = MutableStateFlow<CurrentLocationState>(CurrentLocationState.PermissionDenied)

    /**
     * Used as a one-shot event: non-null means the permission prompt is pending, and
     * LocationPermissionRequested sets it back to null. Because a StateFlow drops equal values,
     * assigning Unit while it is already Unit emits nothing.
     */
    private val locationErrorEvent = MutableStateFlow<Unit?>(null)

    /**
     * Holds a resolvable settings result until LocationServicesResolved clears it, so the settings
     * prompt is offered once per result.
     */
    private val locationServicesEvent = MutableStateFlow<LocationSettingsChecker.SettingsResult.Resolvable?>(null)

    // Jobs start out already completed so the first cancel / completion checks are no-ops.
    private var searchJob: Job = Job().also { it.complete() }

    private var currentLocationJob: Job = Job().also { it.complete() }
    private var locationServicesJob: Job = Job().also { it.complete() }

    /**
     * Pairs the place id of the last touched result with the job handling it, so repeated touches
     * on the same place are ignored while that job is still running.
     */
    private var lastSearch = Pair<String?, Job>(null, Job().also { it.complete() })

    init {
        searchForResults(queryState.value)
        // Any emission from the five flows recomputes the full view state from their latest
        // values, so each handler below only needs to update its own flow.
        combine(
            queryState,
            queryResults,
            currentLocationState,
            locationErrorEvent,
            locationServicesEvent
        ) { query, results, locationState, locationError, locationServices ->
            LocationSearchActorContinuation(this@LocationSearchViewModelActor)(query, results, locationState, locationError, locationServices)
        }.onEach { viewState ->
            ViewStateUpdater(this@LocationSearchViewModelActor)(viewState)
        }.launchIn(scope)
    }

    override fun handleAction(action: LocationSearchAction) {
        when(action) {
            LocationSearchAction.SearchOpened -> {
                updateCurrentLocationState()
            }
            is LocationSearchAction.SearchResultsRetrieved -> {
                // A failure keeps the previous result list inside LoadFailed, so the screen can
                // still show old results next to the error.
                queryResults.value = when (action.result) {
                    is Result.Success -> {
                        LoadState.Loaded(action.result.value)
                    }
                    is Result.Failure -> {
                        action.result.throwable.logError()
                        scope.launch {
                            SearchErrorCoroutine(action.result.throwable, this@LocationSearchViewModelActor)()
                        }
                        LoadState.LoadFailed(queryResults.value.value, action.result.throwable)
                    }
                }
            }
            is LocationSearchAction.GetPlaceRetrieved -> {
                when (action.result) {
                    is Result.Success -> {
                        scope.launch {
                            PlaceRetrievedCoroutine(action.result.value, this@LocationSearchViewModelActor, action)()
                        }
                    }
                    is Result.Failure -> {
                        action.result.throwable.logError()
                        scope.launch {
                            PlaceErrorCoroutine(action.result.throwable, this@LocationSearchViewModelActor)()
                        }
                    }
                }
            }
            is LocationSearchAction.LocationSettingsRetrieved -> {
                when (action.result) {
                    LocationSettingsChecker.SettingsResult.Resolved -> {
                        updateCurrentLocationState()
                    }
                    is LocationSettingsChecker.SettingsResult.Resolvable -> {
                        if (!isShowingLocationServices) {
                            locationServicesEvent.value = action.result
                        }
                    }
                    is LocationSettingsChecker.SettingsResult.Failure -> {
                        action.result.exception.logError()
                        scope.launch {
                            LocationSettingsCoroutine(this@LocationSearchViewModelActor, action)()
                        }
                    }
                }
            }
            is LocationSearchAction.CurrentLocationRetrieved -> {
                val current = currentLocationState.value
                // Results are ignored while the state is LocationServicesDisabled or
                // PermissionDenied, so a fetch that finishes after permission or services were
                // lost cannot bring back a location.
                if (current !is CurrentLocationState.LocationServicesState.LocationServicesEnabled &&
                    (current is CurrentLocationState.LocationServicesState.LocationServicesDisabled ||
                    current == CurrentLocationState.PermissionDenied)
                    ) {
                    return
                }

                currentLocationState.value = when(action.result) {
                    is Result.Success -> {
                        // The fetched place is auto-selected only when a SearchCleared earlier
                        // found the location still loading or failed and asked for it.
                        if (currentLocationRequested) {
                            scope.launch {
                                SelectCurrentLocationCoroutine(this@LocationSearchViewModelActor, action.result.value)()
                            }
                        }
                        CurrentLocationState.LocationServicesState.LocationServicesEnabled(
                            LoadState.Loaded(
                                action.result.value
                            )
                        )
                    }
                    is Result.Failure -> {
                        action.result.throwable.logError()
                        scope.launch {
                            LocationErrorCoroutine(action.result.throwable, this@LocationSearchViewModelActor)()
                        }

                        CurrentLocationState.LocationServicesState.LocationServicesEnabled(
                            LoadState.LoadFailed(
                                null,
                                action.result.throwable
                            )
                        )
                    }
                }

                currentLocationRequested = false
            }
            LocationSearchAction.SearchClosed -> {
                // Cancels any running place-selection and settings jobs so their results are not
                // delivered after the screen closes.
                lastSearch.second.cancel()
                locationServicesJob.cancel()

                currentLocationRequested = false

                scope.launch {
                    BackButtonCoroutine(this@LocationSearchViewModelActor)()
                }
            }
            is LocationSearchAction.SearchQueryUpdated -> {
                // Equal queries are skipped, so re-sending the same text does not cancel and
                // restart an in-flight search.
                if (action.query != queryState.value) {
                    searchForResults(action.query)
                }
            }
            is LocationSearchAction.SearchResultTouched -> {
                val (lastId, job) = lastSearch
                // Example: touching place "a" twice while the first job runs is ignored. Touching
                // "b", or "a" again after its job has finished, cancels the old job and starts a
                // new one. Touches on an id missing from the current results do nothing.
                if (lastId != action.placeId || !job.isActive) {
                    queryResults.value.value
                        ?.firstOrNull { it.placeId == action.placeId }
                        ?.let { place ->
                            job.cancel()
                            lastSearch = action.placeId to scope.launch {
                                SearchResultTouchedCoroutine(this@LocationSearchViewModelActor, place, action)()
                            }
                        }
                }
            }
            LocationSearchAction.SearchCleared -> {
                val current = currentLocationState.value
                // CurrentLocationState has only three subtypes, so this condition holds only for
                // LocationServicesEnabled. That is why the cast below cannot fail.
                if (current is CurrentLocationState.LocationServicesState.LocationServicesEnabled ||
                    current !is CurrentLocationState.LocationServicesState.LocationServicesDisabled &&
                    current != CurrentLocationState.PermissionDenied
                ) {
                    val status = (current as CurrentLocationState.LocationServicesState.LocationServicesEnabled)
                        .currentLocationDataStatus
                    // Loading also sets the request flag, so a fetch already in progress is
                    // selected automatically when it arrives. updateCurrentLocationState keeps
                    // that job rather than starting another.
                    if (status is LoadState.LoadFailed ||
                        status is LoadState.Loading) {
                        currentLocationRequested = true
                        updateCurrentLocationState()
                    } else if (status is LoadState.Loaded) {
                        scope.launch {
                            SelectCurrentLocationCoroutine(this@LocationSearchViewModelActor, status.value)()
                        }
                    }
                }
            }
            LocationSearchAction.SearchRefreshed -> {
                // Runs after the permission prompt returns. Because the failure flag is set before
                // the recheck, a still-missing permission will not raise the prompt again. A
                // granted permission clears the flag inside updateCurrentLocationState.
                isShowingLocationPermission = false
                didRequestingLocationPermissionFail = true
                updateCurrentLocationState()
            }
            LocationSearchAction.LocationPermissionRequested -> {
                isShowingLocationPermission = true
                locationErrorEvent.value = null
            }
            LocationSearchAction.LocationServicesRequested -> {
                // Same pattern for the settings prompt: if services are still off after the
                // recheck, no new settings request is launched.
                isShowingLocationServices = false
                didFixingLocationServicesFail = true
                updateCurrentLocationState()
            }
            LocationSearchAction.LocationServicesResolved -> {
                // Marks the settings prompt as showing and consumes the pending event, which also
                // stops a later Resolvable result from being published again.
                isShowingLocationServices = true
                locationServicesEvent.value = null
            }
        }
    }

    /**
     * Publishes the query first, then cancels the previous search so its result can no longer be
     * sent if it is still pending.
     */
    private fun searchForResults(query: String) {
        queryState.value = query

        searchJob.cancel()

        // An empty query makes no data-layer call and shows an empty loaded list at once.
        queryResults.value = if (query.isEmpty()) {
            LoadState.Loaded(emptyList())
        } else {
            searchJob = scope.launch {
                actionChannel.send(
                    LocationSearchAction.SearchResultsRetrieved(
                        dataLayer.searchForPlaces(query)
                    )
                )
            }

            // Keeps the current results inside Loading so the list does not blank out while the
            // new search runs.
            LoadState.Loading(queryResults.value.value)
        }
    }

    /**
     * Recomputes currentLocationState from the live permission and location-services status and
     * starts whatever work that status needs. Results come back later as CurrentLocationRetrieved
     * or LocationSettingsRetrieved actions.
     */
    private fun updateCurrentLocationState() {
        // Captured before any change so a still-running fetch can keep the state it already has.
        val state = currentLocationState.value
        currentLocationState.value =
            if (permissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                didRequestingLocationPermissionFail = false
                val locationManager = locationServicesChecker.context.getSystemService<LocationManager>()!!
                // From Android P onward a single system flag says whether location is on. On older
                // versions, services count as on when either the network or the GPS provider is
                // enabled.
                val isLocationServicesEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    locationManager.isLocationEnabled
                } else {
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }
                if (isLocationServicesEnabled) {
                    didFixingLocationServicesFail = false
                    // Only one location fetch runs at a time; if one is active, the state is left
                    // unchanged so callers keep seeing its Loading state.
                    if (currentLocationJob.isCompleted) {
                        currentLocationJob = scope.launch {
                            actionChannel.send(
                                LocationSearchAction.CurrentLocationRetrieved(
                                    dataLayer.getCurrentLocation()
                                )
                            )
                        }
                        CurrentLocationState.LocationServicesState.LocationServicesEnabled(
                            LoadState.Loading(null)
                        )
                    } else {
                        state
                    }
                } else {
                    // Stops a pending fetch because its result would be dropped anyway while
                    // services are disabled.
                    currentLocationJob.cancel()
                    // The settings request is sent at most once per failed attempt; its result
                    // comes back as LocationSettingsRetrieved, which may publish a Resolvable
                    // prompt.
                    if (!didFixingLocationServicesFail) {
                        locationServicesJob = scope.launch {
                            actionChannel.send(
                                LocationSearchAction.LocationSettingsRetrieved(
                                    dataLayer.requestLocationUpdate()
                                )
                            )
                        }
                    }
                    CurrentLocationState.LocationServicesState.LocationServicesDisabled
                }
            } else {
                currentLocationJob.cancel()
                // The permission prompt event fires only if no request has already failed and
                // neither the permission prompt nor the location services prompt is showing. This
                // stops the two dialogs from stacking or repeating.
                if (!didRequestingLocationPermissionFail && !isShowingLocationPermission && !isShowingLocationServices) {
                    locationErrorEvent.value = Unit
                }
                CurrentLocationState.PermissionDenied
            }
    }

    /**
     * Three leaf states: no permission, permission granted but services off, and services on with
     * a LoadState holding the fetched Place.
     */
    sealed class CurrentLocationState {
        object PermissionDenied: CurrentLocationState()
        sealed class LocationServicesState: CurrentLocationState() {
            object LocationServicesDisabled: LocationServicesState()
            data class LocationServicesEnabled(val currentLocationDataStatus: LoadState<Place>): LocationServicesState()
        }
    }

    /**
     * Holds the dependencies that do not depend on the actor's lifecycle. BaseViewModelActor
     * supplies the rest through createActor. Its constructor lists the transformer before
     * dataLayer, while the actor expects the opposite order, and createActor reorders them.
     */
    class Factory(
        private val mainActionChannel: SendChannel<MainAction>,
        private val parentActionChannel: SendChannel<LocationWizardAction>,
        private val locationSearchAdapterItemTransformer: LocationSearchAdapterItemTransformer,
        private val dataLayer: CompositeDataLayer,
        private val locationServicesChecker: ContextHolder,
        private val permissionChecker: PermissionChecker,
        private val context: Context,
        private val featureFlagManager: FeatureFlagStore
    ): BaseViewModelActor.ActorFactory<LocationSearchAction, LocationSearchState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<LocationSearchAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<LocationSearchState>>,
            defaultState: LocationSearchState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<LocationSearchAction, LocationSearchState> {
            return LocationSearchViewModelActor(
                mainActionChannel,
                parentActionChannel,
                dataLayer,
                locationSearchAdapterItemTransformer,
                context,
                locationServicesChecker,
                permissionChecker,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager
            )
        }
    }

    /**
     * Holds dependencies that can be injected early; create supplies the two navigation channels,
     * which are only known later, and returns a Factory.
     */
    class Dependencies(
        private val featureFlagManager: FeatureFlagStore,
        private val dataLayer: CompositeDataLayer,
        private val locationSearchAdapterItemTransformer: LocationSearchAdapterItemTransformer,
        private val locationServicesChecker: ContextHolder,
        private val permissionChecker: PermissionChecker,
        private val context: Context
    ) {
        fun create(mainActionChannel: SendChannel<MainAction>, parentActionChannel: SendChannel<LocationWizardAction>) =
            Factory(mainActionChannel, parentActionChannel, locationSearchAdapterItemTransformer, dataLayer, locationServicesChecker, permissionChecker, context, featureFlagManager)
    }
}
