/*
 * An actor for the child device-rules screen. It sends the observed child back to itself as
 * actions and keeps the selected child and page in flows backed by savedStateMap. It rebuilds
 * ChildState through ChildScreenStateCombiner whenever any of its five inputs changes.
 * handleAction writes those two flows directly and launches coroutines for the other events.
 * DeviceRulesActorDependencies and DeviceRulesActorFactory split construction, so the app-wide
 * objects, the screen's objects and the base class's objects are supplied at different times.
 */
package app.viewmodel.child

import app.featureflags.FeatureFlagStore
import app.featureflags.observe
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.transform.ChildColorMapper
import app.data.model.CompositeDataLayer
import app.data.model.FeatureFlag
import app.recipe.Child
import app.viewmodel.child.ChildViewEvent.PageSelectedEvent.ViewPage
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

/**
 * Drives the child device-rules screen by combining the selected child, parent state, feature
 * flag, selected page and scaffold state.
 */
class ChildViewModelActor(
    internal val mainActionChannel: SendChannel<MainAction>,
    internal val deviceRulesScaffoldActionChannel: SendChannel<DeviceRulesNavigation>,
    private val deviceRulesScaffoldStateFlow: StateFlow<ChildScreenEvent>,
    private val parentStateFlow: StateFlow<DeviceRulesParentState>,
    private val dataLayer: CompositeDataLayer,
    internal val childGroupTransformer: ChildColorMapper,
    internal val childIdentifier: ChildIdentifier,
    scope: CoroutineScope,
    actionChannel: SendChannel<ChildViewEvent>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<ChildState>>,
    defaultState: ChildState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<ChildViewEvent, ChildState>(
    scope,
    actionChannel,
    mutableTickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {

    /**
     * The selected child is kept in savedStateMap and is set by ChildRetrievedEvent.
     */
    private val selectedChildState by savedStateMap.mutableStateFlow<Child?>(null)
    /**
     * Starts on the allowed-apps page when savedStateMap holds no page.
     */
    private val selectedPageState by savedStateMap.mutableStateFlow(ViewPage.ALLOWED_APPS)

    /**
     * Both collections run on scope and stop when scope is cancelled.
     */
    init {
        // Null emissions, when there is no child for this identifier, are dropped so that only
        // real children reach the action channel.
        ChildDeviceFlow(NotNullFlow(dataLayer.dashboardDataLayer.observeChild(childIdentifier)))
            .onEach(ParentSendFunction(actionChannel)::invoke)
            .launchIn(scope)
        // Nothing reaches ChildStateUpdater until every one of the five sources has emitted once;
        // after that, a change in any single source rebuilds the whole state.
        combine(
            selectedChildState,
            parentStateFlow,
            featureFlagManager.observe(FeatureFlag.DeviceRulesFlag),
            selectedPageState,
            deviceRulesScaffoldStateFlow,
            ChildScreenStateCombiner(this)::combine
        ).onEach(ChildStateUpdater(this)::invoke)
            .launchIn(scope)
    }

    /**
     * Child and page events update saved state right away; back and edit-done events run in
     * coroutines on scope.
     */
    override fun handleAction(action: ChildViewEvent) {
        // A new child or page reaches ChildStateUpdater as one more emission of the combine in
        // init; setting a value equal to the current one emits nothing, because StateFlow skips
        // equal values.
        when (action) {
            // handleAction returns without waiting for the launched coroutine.
            ChildViewEvent.BackPressedEvent -> scope.launch { ChildBackButtonCoroutine(this@ChildViewModelActor)() }
            is ChildViewEvent.ChildRetrievedEvent -> selectedChildState.value = action.child
            ChildViewEvent.EditDoneEvent -> scope.launch { ChildEditDoneCoroutine(this@ChildViewModelActor)() }
            is ChildViewEvent.PageSelectedEvent -> selectedPageState.value = action.page
        }
    }

    /**
     * Holds the screen's channels, flows and child, plus the app-wide objects.
     */
    class DeviceRulesActorFactory(
        private val mainActionChannel: SendChannel<MainAction>,
        private val deviceRulesScaffoldActionChannel: SendChannel<DeviceRulesNavigation>,
        private val deviceRulesScaffoldStateFlow: StateFlow<ChildScreenEvent>,
        private val parentStateFlow: StateFlow<DeviceRulesParentState>,
        private val childIdentifier: ChildIdentifier,
        private val dataLayer: CompositeDataLayer,
        private val childGroupTransformer: ChildColorMapper,
        private val featureFlagManager: FeatureFlagStore
    ) : BaseViewModelActor.ActorFactory<ChildViewEvent, ChildState> {
        /**
         * Arguments go by position in the actor's order, which differs from this class's: here
         * childIdentifier comes before dataLayer, but in the actor it comes after
         * childGroupTransformer.
         */
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<ChildViewEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<ChildState>>,
            defaultState: ChildState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<ChildViewEvent, ChildState> =
            ChildViewModelActor(
                mainActionChannel,
                deviceRulesScaffoldActionChannel,
                deviceRulesScaffoldStateFlow,
                parentStateFlow,
                dataLayer,
                childGroupTransformer,
                childIdentifier,
                scope,
                actionChannel,
                mutableTickerStateFlow,
                defaultState,
                savedStateMap,
                featureFlagManager
            )
    }

    /**
     * The app-wide part of construction; create adds the screen's channels, flows and child and
     * returns a new DeviceRulesActorFactory.
     */
    class DeviceRulesActorDependencies(
        val featureFlagManager: FeatureFlagStore,
        val dataLayer: CompositeDataLayer,
        val childGroupTransformer: ChildColorMapper
    ) {
        fun create(
            mainActionChannel: SendChannel<MainAction>,
            deviceRulesScaffoldActionChannel: SendChannel<DeviceRulesNavigation>,
            deviceRulesScaffoldStateFlow: StateFlow<ChildScreenEvent>,
            parentStateFlow: StateFlow<DeviceRulesParentState>,
            childIdentifier: ChildIdentifier
        ) = DeviceRulesActorFactory(
            mainActionChannel, deviceRulesScaffoldActionChannel, deviceRulesScaffoldStateFlow, parentStateFlow,
            childIdentifier, dataLayer, childGroupTransformer, featureFlagManager
        )
    }
}
