package app.viewmodel.child

import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.transform.AppIconMap
import app.viewmodel.common.ViewModelActor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Actor for AllowedAppEvent. It gets its input from parentStateFlow and sends app-check actions
 * through parentActionChannel.
 */
class RestrictDeviceFunctionalityViewModelActor private constructor(
    private val mainActionChannel: SendChannel<MainAction>,
    private val parentActionChannel: SendChannel<AppCheckEvent>,
    private val parentStateFlow: StateFlow<RestrictDeviceFunctionalityState>,
    private val restrictDeviceFunctionalityAdapterItemTransformer: AppIconMap,
    scope: CoroutineScope,
    actionChannel: SendChannel<AllowedAppEvent>,
    mutableTickerStateFlow: MutableStateFlow<*>,
    defaultState: RestrictDeviceFunctionalityDataState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : ViewModelActor<AllowedAppEvent, RestrictDeviceFunctionalityDataState>(
    scope,
    actionChannel,
    mutableTickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {
    /**
     * Cleared and Selected both run restrictBackButton, CheckedChanged runs allowedAppChecked, and
     * every other event is ignored. Each runs in its own coroutine, so this returns at once and
     * the order between launched jobs is up to the scope's dispatcher.
     */
    override fun handleAction(action: AllowedAppEvent) {
        if (action == AllowedAppEvent.Cleared || action == AllowedAppEvent.Selected) {
            scope.launch {
                restrictBackButton()
            }
        } else if (action is AllowedAppEvent.CheckedChanged) {
            scope.launch {
                allowedAppChecked(action)
            }
        }
    }

    /**
     * The constructor properties are already set here, so parentStateFlow can be read.
     */
    init {
        restrictFunctionalityInit()
    }

    /**
     * Holds the dependencies shared by every actor it creates. createActor adds the per-instance
     * scope, channels and state.
     */
    class DeviceRulesActorFactory(
        private val mainActionChannel: SendChannel<MainAction>,
        private val parentActionChannel: SendChannel<AppCheckEvent>,
        private val parentStateFlow: StateFlow<RestrictDeviceFunctionalityState>,
        private val restrictDeviceFunctionalityAdapterItemTransformer: AppIconMap,
        private val featureFlagManager: FeatureFlagStore
    ) : ViewModelActor.ActorFactory<AllowedAppEvent, RestrictDeviceFunctionalityDataState> {

        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<AllowedAppEvent>,
            mutableTickerStateFlow: MutableStateFlow<*>,
            defaultState: RestrictDeviceFunctionalityDataState,
            savedStateMap: SavedStateMap
        ): ViewModelActor<AllowedAppEvent, RestrictDeviceFunctionalityDataState> {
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
         * Every emission sends Cleared, whatever its value. The job is not kept, so collection
         * stops only when the scope is cancelled.
         */
        RestrictFunctionalityMapper(AppItemFlow(parentStateFlow, this)).onEach {
            handleAction(AllowedAppEvent.Cleared)
        }.launchIn(scope)
    }

    companion object {
        const val VERSION = 0
    }
}
