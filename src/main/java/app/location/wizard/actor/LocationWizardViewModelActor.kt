/*
 * Runs the location wizard as an actor: handleAction turns each LocationWizardAction into a new
 * InternalState held in stateFlow. Each new state is copied into a saved parcelable form and
 * mapped through StateFlowMapper into the view state. Saving runs SaveLocationContinuation in a
 * coroutine, and its result returns as LocationSavedRetrieved, which clears isSavingLocation. The
 * job field holds the running save so that DeleteTapped and Dismissed can cancel it. Instances
 * come only from ActorFactory, which Dependencies builds with the per-wizard arguments.
 */
package app.location.wizard.actor

import android.os.Parcelable
import app.data.model.CompositeDataLayer
import app.data.model.Result
import app.featureflags.FeatureFlagStore
import app.location.viewmodel.LocationsEvent
import app.navigation.MainAction
import app.recipe.JamfLocationBuilder
import app.recipe.LocationResolver
import app.savedstate.delegates.SavedStateMap
import app.util.logError
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.JamfLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Private, so ActorFactory.createActor is the only way to build the actor.
 */
class LocationWizardViewModelActor private constructor(
    val childIdentifier: ChildIdentifier,
    val location: JamfLocation?,
    val mainActionChannel: SendChannel<MainAction>,
    val parentActionChannel: SendChannel<LocationsEvent>,
    val dataLayer: CompositeDataLayer,
    scope: CoroutineScope,
    actionChannel: SendChannel<LocationWizardAction>,
    tickerState: MutableStateFlow<TickerState<LocationWizardState>>,
    defaultState: LocationWizardState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore,
) : BaseViewModelActor<LocationWizardAction, LocationWizardState>(
    scope = scope,
    actionChannel = actionChannel,
    mutableTickerStateFlow = tickerState,
    initialState = defaultState,
    savedStateMap = savedStateMap,
    featureFlagManager = featureFlagManager
) {
    /**
     * isSavingLocation lives only here and is never persisted.
     */
    data class InternalState(
        val navigation: LocationWizardState.NavigationStack?,
        val locationBuilder: JamfLocationBuilder,
        val destinationStack: List<LocationWizardState.NavigationDestination>,
        val isSavingLocation: Boolean,
        val hasSavedLocation: Boolean,
    )

    /**
     * Persisted copy of InternalState without isSavingLocation, so a state rebuilt from it always
     * starts with no save in progress.
     */
    @Parcelize
    data class ParcelableInternalState(
        val navigation: LocationWizardState.NavigationStack?,
        val locationBuilder: JamfLocationBuilder,
        val destinationStack: List<LocationWizardState.NavigationDestination>,
        val hasSavedLocation: Boolean,
    ) : Parcelable

    /**
     * The default value edits the given location when there is one, with radius converted to
     * Double, or starts from an empty builder. The destination stack starts as [Root] with nothing
     * saved yet.
     */
    private val parcelableInternalStateState: MutableStateFlow<ParcelableInternalState> by savedStateMap.mutableStateFlow(
        ParcelableInternalState(
            navigation = null,
            locationBuilder = location?.let {
                JamfLocationBuilder.create(
                    name = it.name,
                    description = it.description,
                    coordinate = it.coordinate,
                    radius = it.radius.toDouble()
                )
            } ?: run {
                JamfLocationBuilder.create()
            },
            destinationStack = listOf(LocationWizardState.NavigationDestination.Root),
            hasSavedLocation = false,
        )
    )

    /**
     * Built once from the parcelable state's current value at construction, with isSavingLocation
     * fixed to false.
     */
    private val stateFlow = with(parcelableInternalStateState.value) {
        MutableStateFlow(
            InternalState(
                navigation = navigation,
                locationBuilder = locationBuilder,
                destinationStack = destinationStack,
                isSavingLocation = false,
                hasSavedLocation = hasSavedLocation
            )
        )
    }

    // Starts out completed so that cancelling it before a save has been started does nothing
    private var job: Job = Job().apply { complete() }

    /**
     * Every InternalState change is mirrored twice: into the persisted parcelable state and,
     * mapped through StateFlowMapper, into state.
     */
    init {
        stateFlow
            .onEach { state ->
                parcelableInternalStateState.value = ParcelableInternalState(
                    navigation = state.navigation,
                    locationBuilder = state.locationBuilder,
                    destinationStack = state.destinationStack,
                    hasSavedLocation = state.hasSavedLocation,
                )
            }
            .launchIn(scope)
        StateFlowMapper(stateFlow, this)
            .onEach { viewState -> state.value = viewState }
            .launchIn(scope)
    }

    /**
     * Every branch reads stateFlow.value and writes back a copy, so fields the branch does not
     * touch keep their values.
     */
    override fun handleAction(action: LocationWizardAction) {
        when (action) {
            is LocationWizardAction.LocationUpdated -> {
                val value = stateFlow.value
                val locationBuilder = value.locationBuilder
                // Keep a name that was already entered, otherwise take the one from the search result
                val newName = if (locationBuilder.name?.isNotEmpty() == true) {
                    locationBuilder.name
                } else {
                    action.name
                }
                // Address and coordinate are always replaced, even when the name is kept.
                stateFlow.value = value.copy(
                    locationBuilder = locationBuilder.copyWith(
                        name = newName,
                        description = action.address,
                        coordinate = action.coordinate
                    )
                )
            }

            is LocationWizardAction.RadiusUpdated -> {
                val value = stateFlow.value
                // Only the radius changes. Name, description and coordinate stay as they are.
                stateFlow.value = value.copy(locationBuilder = value.locationBuilder.copyWith(radius = action.radius))
            }

            is LocationWizardAction.LocationDescriptionUpdated -> {
                // Unlike LocationUpdated, this always overwrites the name, including with an empty
                // one.
                val value = stateFlow.value
                stateFlow.value = value.copy(
                    locationBuilder = value.locationBuilder.copyWith(
                        name = action.name
                    )
                )
            }

            is LocationWizardAction.NavigatedTo -> {
                // Clearing navigation means a requested navigation is applied once. The stack
                // reported by the action becomes the new source of truth.
                stateFlow.value = stateFlow.value.copy(
                    navigation = null,
                    destinationStack = action.destinationStack
                )
            }

            LocationWizardAction.SaveTapped -> {
                val value = stateFlow.value
                val locationBuilder = value.locationBuilder
                // A save starts only when the builder is a LocationResolver and no save is running
                // or finished. For example, a second tap while isSavingLocation is true, or after
                // a successful save, does nothing.
                if (locationBuilder is LocationResolver && !value.isSavingLocation && !value.hasSavedLocation) {
                    // The job is kept so DeleteTapped and Dismissed can cancel this save. The
                    // continuation receives the snapshot taken before isSavingLocation was set.
                    job = scope.launch {
                        SaveLocationContinuation(this@LocationWizardViewModelActor, value)()
                    }
                    // Set right after launching, so the guard above rejects further taps until
                    // LocationSavedRetrieved arrives.
                    stateFlow.value = value.copy(isSavingLocation = true)
                }
            }

            is LocationWizardAction.LocationSavedRetrieved -> {
                // On success, hasSavedLocation is set, which blocks any further save, and the
                // saved continuation is launched. On failure, the error is logged and shown, and
                // the state stays as it was so the user can tap save again.
                val savedState = when (val result = action.result) {
                    is Result.Success -> {
                        scope.launch {
                            LocationWizardSavedContinuation(this@LocationWizardViewModelActor)()
                        }
                        stateFlow.value.copy(hasSavedLocation = true)
                    }

                    is Result.Failure -> {
                        result.throwable.logError()
                        scope.launch {
                            SavedErrorContinuation(result.throwable, this@LocationWizardViewModelActor)()
                        }
                        stateFlow.value
                    }
                }
                // Both outcomes end the save, so isSavingLocation is cleared either way.
                stateFlow.value = savedState.copy(isSavingLocation = false)
            }

            LocationWizardAction.DeleteTapped -> {
                val value = stateFlow.value
                // Delete only acts when Root is the top of the stack. It cancels any running save
                // and asks to navigate to location search, carrying the current stack.
                if (value.destinationStack.last() == LocationWizardState.NavigationDestination.Root) {
                    job.cancel()
                    stateFlow.value = value.copy(
                        navigation = LocationWizardState.NavigationStack.ToLocationSearch(value.destinationStack),
                        isSavingLocation = false
                    )
                }
            }

            LocationWizardAction.Dismissed -> {
                val value = stateFlow.value
                // With one entry or none left, Dismissed closes the wizard, cancels any save and
                // resets isSavingLocation. Otherwise it navigates back with the stack minus its
                // top entry (the last, as ToLocationSearch pushes it), e.g. [Root, Search] becomes [Root].
                stateFlow.value = if (value.destinationStack.size <= 1) {
                    job.cancel()
                    scope.launch {
                        // send suspends, so it runs in its own coroutine while handleAction
                        // returns the new state at once.
                        mainActionChannel.send(MainAction.ScreenOpened)
                    }
                    value.copy(isSavingLocation = false)
                } else {
                    value.copy(
                        navigation = LocationWizardState.NavigationStack.NavigateBack(value.destinationStack.dropLast(1))
                    )
                }
            }
        }
    }

    /**
     * Holds the wizard-specific arguments. createActor adds the scope, channels, state flows and
     * saved state supplied by the base class.
     */
    class ActorFactory(
        private val childIdentifier: ChildIdentifier,
        private val location: JamfLocation?,
        private val mainActionChannel: SendChannel<MainAction>,
        private val parentActionChannel: SendChannel<LocationsEvent>,
        private val dataLayer: CompositeDataLayer,
        private val featureFlagManager: FeatureFlagStore,
    ) : BaseViewModelActor.ActorFactory<LocationWizardAction, LocationWizardState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<LocationWizardAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<LocationWizardState>>,
            defaultState: LocationWizardState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<LocationWizardAction, LocationWizardState> = LocationWizardViewModelActor(
            childIdentifier = childIdentifier,
            location = location,
            mainActionChannel = mainActionChannel,
            parentActionChannel = parentActionChannel,
            dataLayer = dataLayer,
            scope = scope,
            actionChannel = actionChannel,
            tickerState = mutableTickerStateFlow,
            defaultState = defaultState as LocationWizardState,
            savedStateMap = savedStateMap,
            featureFlagManager = featureFlagManager,
        )
    }

    /**
     * Holds the dependencies shared by all wizards. create binds one child, an optional location
     * and the two channels into an ActorFactory.
     */
    class Dependencies(
        val featureFlagManager: FeatureFlagStore,
        val dataLayer: CompositeDataLayer,
    ) {
        fun create(childIdentifier: ChildIdentifier, location: JamfLocation?, mainActionChannel: SendChannel<MainAction>, parentActionChannel: SendChannel<LocationsEvent>) =
            ActorFactory(childIdentifier, location, mainActionChannel, parentActionChannel, dataLayer, featureFlagManager)
    }
}
