/*
 * Builds and runs the actor behind the child device info screen. The nested factory holds the
 * dependencies that stay fixed for a child. Its createActor adds the scope, action channel, ticker
 * state flow, default state and saved-state map supplied by the ViewModel side, then passes
 * everything on to BaseViewModelActor. From construction onward, a collector on scope recomputes
 * state from parentStateFlow and the locations flag. Separately, handleAction dispatches each
 * incoming ParentEvent to a small helper object that is given this actor. The helpers act through
 * the actor's public channels; ClearPasscodeTouchedAction, for instance, writes to
 * parentActionChannel.
 */
package app.viewmodel.child

import app.data.model.FeatureFlag
import app.featureflags.FeatureFlagStore
import app.data.model.LoadState
import app.featureflags.observe
import app.navigation.MainAction
import app.transform.EmptyType as DeviceInfoAdapterItemTransformer
import app.savedstate.delegates.SavedStateMap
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
 * Merges parent state with the location feature flag into DeviceInfoState and runs each
 * ParentEvent action in its own coroutine on scope.
 */
class DeviceInfoActor(
    internal val childIdentifier: ChildIdentifier,
    val mainActionChannel: SendChannel<MainAction>,
    val parentActionChannel: SendChannel<ChildDeviceEvent>,
    private val parentStateFlow: StateFlow<DeviceInfoParentState>,
    private val deviceInfoAdapterItemTransformer: DeviceInfoAdapterItemTransformer,
    scope: CoroutineScope,
    actionChannel: SendChannel<in ParentEvent>,
    tickerStateFlow: MutableStateFlow<TickerState<DeviceInfoState>>,
    defaultState: DeviceInfoState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) :
    BaseViewModelActor<ParentEvent, DeviceInfoState>(
        scope,
        actionChannel,
        tickerStateFlow,
        defaultState,
        savedStateMap,
        featureFlagManager
    ) {

    /**
     * Each createActor call returns a new DeviceInfoActor that reuses the same captured
     * dependencies, passed in the constructor's argument order.
     */
    class DeviceInfoActorFactory(
        private val childIdentifier: ChildIdentifier,
        private val mainActionChannel: SendChannel<MainAction>,
        private val parentActionChannel: SendChannel<ChildDeviceEvent>,
        private val parentStateFlow: StateFlow<DeviceInfoParentState>,
        private val featureFlagManager: FeatureFlagStore,
        private val deviceInfoAdapterItemTransformer: DeviceInfoAdapterItemTransformer
    ) : BaseViewModelActor.ActorFactory<ParentEvent, DeviceInfoState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<in ParentEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<DeviceInfoState>>,
            defaultState: DeviceInfoState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<ParentEvent, DeviceInfoState> = DeviceInfoActor(
            childIdentifier,
            mainActionChannel,
            parentActionChannel,
            parentStateFlow,
            deviceInfoAdapterItemTransformer,
            scope,
            actionChannel,
            mutableTickerStateFlow,
            defaultState,
            savedStateMap,
            featureFlagManager
        )
    }

    /**
     * Runs at construction. Because parentStateFlow is a StateFlow and never completes, the
     * collection started here lasts until scope is cancelled.
     */
    init {
        val showLocationHistory = featureFlagManager.observe(FeatureFlag.LocationsFlag)
        // combine waits until the flag flow has emitted once, then calls DeviceInfoStateCollector
        // with the latest pair whenever either side changes. For example, a new parent state with
        // the flag unchanged re-runs it with the old flag value.
        val stateFlow = parentStateFlow.combine(
            showLocationHistory,
            DeviceInfoStateCollector(
                this
            )::invoke
        )
        stateFlow.onEach(DeviceInfoStateSetter(this)::invoke).launchIn(scope)
    }

    /**
     * Returns without suspending, because each branch that does work launches its own coroutine on
     * scope. Several actions arriving together can therefore be in flight at once and finish in
     * any order.
     */
    override fun handleAction(action: ParentEvent) {
        when (action) {
            ParentEvent.Refresh -> {
                scope.launch {
                    DeviceInfoRefreshLambda(
                        this@DeviceInfoActor
                    ).invoke()
                }
            }
            is ParentEvent.ParentEventWrapper -> scope.launch {
                DeviceInfoParentEventConsumer(
                    this@DeviceInfoActor,
                    action
                ).invoke()
            }
            ParentEvent.ClearPasscodeTouched -> scope.launch {
                ClearPasscodeTouchedAction(
                    this@DeviceInfoActor
                ).invoke()
            }
            // The check reads parentStateFlow at the moment the action arrives. If
            // childDeviceInfoDataStatus is not LoadState.Loaded, the touch is dropped with no
            // coroutine and no message.
            ParentEvent.LocationHistoryTouched -> {
                if (parentStateFlow.value.childDeviceInfoDataStatus is LoadState.Loaded) {
                    scope.launch {
                        deviceLocationHistoryTouchedCoroutine(
                            this@DeviceInfoActor
                        )
                    }
                }
            }
        }
    }
    class DeviceInfoDependencies(
        val featureFlagManager: FeatureFlagStore,
        val deviceInfoAdapterItemTransformer: DeviceInfoAdapterItemTransformer
    )
}
