/*
 * Drives the location configuration screen as a view-model actor that derives its screen state
 * from the parent wizard state and some local drag state. The init block combines three inputs
 * into a LocationConfigState: the parent state flow, a gesture counter and a pending radius. That
 * state is written to state whenever any input changes. Events become messages to the parent
 * channel or launched coroutine steps. Map gestures bump the counter, cancel the stored job,
 * measure a radius from the drag position and pass it to radiusMarkerDragCoroutine. ActorFactory
 * captures the parent channel, parent state and flag store so the base class can construct actors.
 */
package app.location.wizard.actor

import app.featureflags.FeatureFlagStore
import app.map.markers.destinationPoint
import app.map.markers.toCoordinate
import app.map.markers.toLatLng
import app.recipe.Coordinate
import app.recipe.LocationResolver
import app.recipe.NamedLocationMarker
import app.savedstate.delegates.SavedStateMap
import app.ui.text.ContextualQuantityStringResource
import app.ui.text.ContextualStringLiteral
import app.ui.text.ContextualStringResource
import app.viewmodel.common.TickerState
import app.viewmodel.common.BaseViewModelActor
import com.fenralio.parent.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come from ActorFactory.createActor. That method adds
 * the parent channel, parent state and flag store to what the base class supplies.
 */
class LocationWizardActor private constructor(

    val parentActionChannel: SendChannel<LocationWizardAction>,

    private val parentStateFlow: StateFlow<LocationConfigParentState>,

    scope: CoroutineScope,

    actionChannel: SendChannel<LocationEvent>,

    tickerFlow: MutableStateFlow<TickerState<LocationConfigState>>,

    defaultState: LocationConfigState,

    savedStateMap: SavedStateMap,

    featureFlagManager: FeatureFlagStore,
) : BaseViewModelActor<LocationEvent, LocationConfigState>(
    scope,
    actionChannel,
    tickerFlow,
    defaultState,
    savedStateMap,
    featureFlagManager,
) {

    class FeatureFlagHolder(
        val featureFlagManager: FeatureFlagStore
    )

    class ActorFactory(
        private val parentActionChannel: SendChannel<LocationWizardAction>,
        private val parentStateFlow: StateFlow<LocationConfigParentState>,

        private val featureFlagManager: FeatureFlagStore,
    ) : BaseViewModelActor.ActorFactory<LocationEvent, LocationConfigState> {

        override fun createActor(
            scope: CoroutineScope,

            actionChannel: SendChannel<LocationEvent>,

            tickerFlow: MutableStateFlow<TickerState<LocationConfigState>>,

            defaultState: LocationConfigState,

            savedStateMap: SavedStateMap
        ) = LocationWizardActor(
            parentActionChannel,
            parentStateFlow,
            scope,
            actionChannel,
            tickerFlow,
            defaultState,
            savedStateMap,
            featureFlagManager
        )
    }

    /**
     * Counter bumped on every map gesture and used as the ticker of mapBinding, so each gesture
     * yields a mapBinding that differs at least in its ticker.
     */
    private val tickerState = MutableStateFlow(0L)

    /**
     * Pending radius passed as the distance of MapBindingState.Shown, separately from the
     * builder's own radius. It starts from the builder radius at construction, and CancelTapped
     * resets it to that radius.
     */
    private val distanceState = MutableStateFlow(
        parentStateFlow.value.locationBuilder.radius
    )

    companion object {
        const val version = 0
    }

    init {
        // All three inputs are StateFlows and always hold a value, so a first screen state is
        // produced at once. A later change in any one input recomputes the whole state.
        val combined = combine(
            parentStateFlow,
            tickerState,
            distanceState
        ) { parentState, ticker, distance ->

            val locationBuilder = parentState.locationBuilder

            // A null coordinate means no location has been picked yet. The select text then falls
            // back to the prompt, and the map stays Idle.
            val coordinate = locationBuilder.coordinate

            // The title depends only on the editing flag. Save is enabled only when the builder is
            // a LocationResolver, whatever its name or coordinate.
            LocationConfigState(
                title = ContextualStringResource(
                    if (parentState.isEditingLocation) {
                        R.string.edit_location
                    } else R.string.create_location
                ),
                locationName = locationBuilder.name ?: "",
                selectLocationText = if (coordinate == null) {
                    ContextualStringResource(R.string.select_location)
                } else {
                    ContextualStringLiteral(locationBuilder.description ?: "")
                },
                enableSaveButton = locationBuilder is LocationResolver,
                mapBinding = TickerState(
                    ticker,
                    when {
                        coordinate == null -> LocationConfigState.MapBindingState.Idle
                        else -> {

                            val locationName = locationBuilder.description ?: ""

                            val radius = locationBuilder.radius

                            val locationMarker = NamedLocationMarker(
                                coordinate,
                                ContextualStringLiteral(locationName)
                            )

                            // Fixed 90.0 passed with the radius to destinationPoint. The resulting
                            // point, named latitude although it is a full coordinate, anchors the
                            // radius label marker.
                            val radiusDistance = 90.0

                            val latitude = destinationPoint(
                                coordinate.toLatLng(),
                                radius,
                                radiusDistance
                            ).toCoordinate()

                            val radiusInt = radius.toRadiusInt()

                            // The same integer serves both as the plural selector and as the
                            // format argument of R.plurals.radius.
                            val radiusContextualString =
                                ContextualQuantityStringResource(
                                    R.plurals.radius,
                                    radiusInt,
                                    radiusInt
                                )

                            val radiusMarker = NamedLocationMarker(
                                latitude,
                                radiusContextualString
                            )

                            // Shown carries both the pending drag distance and the builder's
                            // radius.
                            LocationConfigState.MapBindingState.Shown(
                                locationMarker,
                                distance,
                                radius,
                                radiusMarker
                            )
                        }
                    }
                )
            )
        }

        // Every combined value overwrites the actor's state. The collection runs in the actor
        // scope and ends when that scope is cancelled.
        combined.onEach { state.value = it }
            .launchIn(scope)
    }

    /**
     * Dispatches screen events. Channel sends and continuations run in launched coroutines, so
     * this returns without suspending. The MapGesture geometry and the CancelTapped reset run
     * synchronously.
     */
    override fun handleAction(action: LocationEvent) {
        when (action) {
            // Back and Confirm both only tell the parent that the screen was dismissed. send may
            // suspend, hence the launch.
            LocationEvent.BackTapped,
            LocationEvent.ConfirmTapped -> {
                scope.launch {
                    parentActionChannel.send(LocationWizardAction.Dismissed)
                }
            }

            // ClearTapped runs SaveButtonTouchedContinuation and DoneTapped runs
            // SelectLocationContinuation, each given this actor.
            LocationEvent.ClearTapped -> {
                scope.launch { SaveButtonTouchedContinuation(this@LocationWizardActor)() }
            }

            is LocationEvent.NameUpdated -> {
                scope.launch { nameUpdatedCoroutine(action) }
            }

            LocationEvent.DoneTapped -> {
                scope.launch { SelectLocationContinuation(this@LocationWizardActor)() }
            }

            is LocationEvent.MapGesture -> {

                // Bumped before the early return, so a gesture made with no coordinate still
                // re-emits the state with a new ticker.
                tickerState.value = tickerState.value + 1

                // Without a selected centre there is nothing to measure the drag against.
                val coordinate = parentStateFlow.value.locationBuilder.coordinate ?: return

                // The stored job starts out already completed, so cancelling it on the first
                // gesture has no effect.
                job.cancel()

                // The dragged point keeps the centre's latitude and takes only the gesture's
                // longitude, so the measurement is purely east-west.
                val coordinate1 = Coordinate(coordinate.latitude, action.position.longitude)

                // Initial bearing from the centre to the dragged point, wrapped to [-180, 180)
                val from = coordinate.toLatLng()
                val to = coordinate1.toLatLng()
                val fromLatitude = Math.toRadians(from.latitude)
                val fromLongitude = Math.toRadians(from.longitude)
                val toLatitude = Math.toRadians(to.latitude)
                val deltaLongitude = Math.toRadians(to.longitude) - fromLongitude
                val heading = Math.toDegrees(
                    Math.atan2(
                        Math.cos(toLatitude) * Math.sin(deltaLongitude),
                        Math.sin(toLatitude) * Math.cos(fromLatitude) -
                            Math.cos(deltaLongitude) * (Math.cos(toLatitude) * Math.sin(fromLatitude))
                    )
                ) + 180.0
                // Example: centre (0,0), drag to longitude 1 gives raw atan2 90°, so heading is
                // 270. Then 270 - 0 - 180 = 90, and its sign is +1. A drag to longitude -1 gives
                // raw -90, heading 90, and 90 - 180 = -90, sign -1.
                val atan2 = heading - Math.floor(heading / 360.0) * 360.0 - 180.0

                // Great-circle distance in metres between the centre and the dragged point
                val deltaLng = Math.toRadians(from.longitude) - Math.toRadians(to.longitude)
                val latA = Math.toRadians(from.latitude)
                val latB = Math.toRadians(to.latitude)
                val hypot = Math.hypot(
                    Math.sin(deltaLng) * Math.cos(latB),
                    Math.sin(latB) * Math.cos(latA) - Math.cos(deltaLng) * (Math.cos(latB) * Math.sin(latA))
                )
                // atan of the ratio gives the central angle in radians, which is scaled by a mean
                // Earth radius of 6,371,009 m. Example, centre (0,0) dragged to longitude 1:
                // deltaLng ≈ -0.017453, hypot ≈ 0.017452 and the denominator ≈ 0.99985. That gives
                // atan ≈ 0.017453 rad ≈ 111,195 m.
                val distance = Math.atan(
                    hypot / (Math.cos(deltaLng) * (Math.cos(latB) * Math.cos(latA)) + Math.sin(latB) * Math.sin(latA))
                ) * 6.371009E6

                // Dragging to the west of the centre collapses the radius to zero
                val radius = (Math.signum(atan2) * distance).coerceAtLeast(0.0)

                // Gets the launched coroutine's own scope, the computed radius and the raw
                // gesture.
                scope.launch {
                    radiusMarkerDragCoroutine(
                        this,
                        radius,
                        action
                    )
                }
            }

            // Restores the pending radius from the builder and leaves the ticker as is.
            LocationEvent.CancelTapped -> {
                distanceState.value = parentStateFlow.value.locationBuilder.radius
            }
        }
    }

    /**
     * Starts completed, so the first MapGesture's cancel is a no-op.
     */
    var job: Job = Job().apply { complete() }

}
