/*
 * Actor for the restrict-device-functionality screen. At construction it wraps the parent state
 * flow in AppItemFlow and RestrictFunctionalityMapper, then hands each mapped value to
 * RestrictDeviceFunctionalityInitCoroutine. It routes clear, select and checked-changed events to
 * suspend handlers launched on the shared scope. A nested factory captures the screen-specific
 * channels, parent flow, icon map and feature flags, and combines them with the scope, action
 * channel, ticker flow, default state and saved state that createActor receives.
 */
package app.viewmodel.child

import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.transform.AppIconMap
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RestrictDeviceFunctionalityViewModelActor private constructor(
    internal val mainActionChannel: SendChannel<MainAction>,
    internal val parentActionChannel: SendChannel<RestrictFunctionalityState>,
    private val parentStateFlow: StateFlow<RestrictDeviceFunctionalityParentState>,
    internal val restrictDeviceFunctionalityAdapterItemTransformer: AppIconMap,
    scope: CoroutineScope,
    actionChannel: SendChannel<AllowedAppEvent>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<RestrictDeviceFunctionalityState>>,
    defaultState: RestrictDeviceFunctionalityState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<AllowedAppEvent, RestrictDeviceFunctionalityState>(
    scope,
    actionChannel,
    mutableTickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {
    /**
     * Clearing and selecting share one handler. Each matching action starts its own coroutine, so
     * the caller is not blocked and two quick actions may overlap. Any other event type is
     * ignored.
     */
    override fun handleAction(action: AllowedAppEvent) {
        if (action == AllowedAppEvent.Cleared || action == AllowedAppEvent.Selected) {
            scope.launch {
                onDoneOrBackButtonTouched()
            }
        } else if (action is AllowedAppEvent.AllowedAppCheckedChanged) {
            scope.launch {
                onAllowedAppCheckedChanged(action)
            }
        }
    }

    /**
     * The base constructor finishes before this block runs, so scope is already available and
     * collection begins as soon as the factory returns the actor.
     */
    init {
        restrictFunctionalityInit()
    }

    /**
     * Takes the screen-specific dependencies up front; createActor then receives the pieces the
     * base class needs and passes both sets to the private constructor.
     */
    class DeviceRulesActorFactory(
        private val mainActionChannel: SendChannel<MainAction>,
        private val parentActionChannel: SendChannel<RestrictFunctionalityState>,
        private val parentStateFlow: StateFlow<RestrictDeviceFunctionalityParentState>,
        private val restrictDeviceFunctionalityAdapterItemTransformer: AppIconMap,
        private val featureFlagManager: FeatureFlagStore
    ) : BaseViewModelActor.ActorFactory<AllowedAppEvent, RestrictDeviceFunctionalityState> {

        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<AllowedAppEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<RestrictDeviceFunctionalityState>>,
            defaultState: RestrictDeviceFunctionalityState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<AllowedAppEvent, RestrictDeviceFunctionalityState> {
            return RestrictDeviceFunctionalityViewModelActor(
                mainActionChannel = mainActionChannel,
                parentActionChannel = parentActionChannel,
                parentStateFlow = parentStateFlow,
                restrictDeviceFunctionalityAdapterItemTransformer = restrictDeviceFunctionalityAdapterItemTransformer,
                scope = scope,
                actionChannel = actionChannel,
                mutableTickerStateFlow = mutableTickerStateFlow,
                defaultState = defaultState,
                savedStateMap = savedStateMap,
                featureFlagManager = featureFlagManager
            )
        }
    }

    class DeviceRulesActorDependencies(
        val featureFlagManager: FeatureFlagStore,
        val restrictDeviceFunctionalityAdapterItemTransformer: AppIconMap,
    )
    private fun restrictFunctionalityInit() {

        /**
         * Every emission becomes the state. The job is not kept, so collection stops only when the
         * scope is cancelled.
         */
        RestrictFunctionalityMapper(AppItemFlow(parentStateFlow, this)).onEach {
            // A new RestrictDeviceFunctionalityInitCoroutine is built for every emission. onEach
            // waits for it to finish, so a slow call delays handling of later parent states.
            RestrictDeviceFunctionalityInitCoroutine(this)(it)
        }.launchIn(scope)
    }

    companion object {
        const val VERSION = 0
    }
}
