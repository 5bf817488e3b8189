/*
 * Drives the location disambiguation screen. On creation it subscribes to dashboard items, turns
 * them into list rows and then into screen state, and writes each result into the actor's state.
 * Child touches, confirm and cancel are not handled here but are forwarded as MainAction messages
 * on a separate channel. Dependencies plus a main action channel give a Factory. The Factory then
 * builds the actor once the base class hands it a scope, an action channel, a state flow, a
 * default state and saved state.
 */
package app.location.viewmodel

import app.data.model.CompositeDataLayer
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.savedstate.delegates.SavedStateMap
import app.transform.ChildGroupRef
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LocationDisambiguationActor private constructor(
  private val mainActionChannel: SendChannel<MainAction>,
  private val dataLayer: CompositeDataLayer,
  private val transformer: ChildGroupRef,
  scope: CoroutineScope,
  actionChannel: SendChannel<ChildButtonAction>,
  stateFlow: MutableStateFlow<TickerState<LocationDisambiguationState>>,
  defaultState: LocationDisambiguationState,
  savedState: SavedStateMap,
  featureFlagManager: FeatureFlagStore
) :
  BaseViewModelActor<ChildButtonAction, LocationDisambiguationState>(
    scope,
    actionChannel,
    stateFlow,
    defaultState,
    savedState,
    featureFlagManager
  ) {

  /**
   * Collection runs in the actor's scope, so it stops when that scope is cancelled. Each upstream
   * emission replaces the whole state value rather than merging with the previous one.
   */
  init {
    LocationStateFlow(
        LocationItemMapFlow(
          dataLayer.dashboardDataLayer
            .observeItems()
            .onEach { timber.log.Timber.d(it.toString()) },
          transformer))
      .onEach { state.value = it }
      .launchIn(scope)
  }

  override fun handleAction(action: ChildButtonAction) {
    when (action) {
      is ChildButtonAction.ChildButtonTouched -> {
        // handleAction is not a suspend function, so the send, which can suspend, runs in its own
        // coroutine in the actor's scope.
        scope.launch {
          mainActionChannel.send(MainAction.LocationSupportingChildTouched(action.childIdentifier))
        }
      }
      // Confirming and cancelling are treated alike: both send ScreenOpened.
      ChildButtonAction.ConfirmSelection,
      ChildButtonAction.CancelSelection -> {
        scope.launch { mainActionChannel.send(MainAction.ScreenOpened) }
      }
    }
  }

  /**
   * Holds the dependencies known up front; create adds the main action channel to them to build a
   * Factory.
   */
  class Dependencies(
    val featureFlagManager: FeatureFlagStore,
    val dataLayer: CompositeDataLayer,
    val locationDisambiguationAdapterItemTransformer: ChildGroupRef,
  ) {
    fun create(mainActionChannel: SendChannel<MainAction>) =
      Factory(mainActionChannel, dataLayer, locationDisambiguationAdapterItemTransformer, featureFlagManager)
  }

  class Factory(
    private val mainActionChannel: SendChannel<MainAction>,
    private val dataLayer: CompositeDataLayer,
    private val locationDisambiguationAdapterItemTransformer: ChildGroupRef,
    private val featureFlagManager: FeatureFlagStore
  ) : BaseViewModelActor.ActorFactory<ChildButtonAction, LocationDisambiguationState> {
    /**
     * Each call builds a new actor from the held dependencies and the scope, channels and state
     * passed in. The new actor's init starts collecting data at once.
     */
    override fun createActor(
      scope: CoroutineScope,
      actionChannel: SendChannel<ChildButtonAction>,
      mutableTickerStateFlow: MutableStateFlow<TickerState<LocationDisambiguationState>>,
      defaultState: LocationDisambiguationState,
      savedStateMap: SavedStateMap
    ): BaseViewModelActor<ChildButtonAction, LocationDisambiguationState> {
      return LocationDisambiguationActor(
        mainActionChannel = mainActionChannel,
        dataLayer = dataLayer,
        transformer = locationDisambiguationAdapterItemTransformer,
        scope = scope,
        actionChannel = actionChannel,
        stateFlow = mutableTickerStateFlow,
        defaultState = defaultState,
        savedState = savedStateMap,
        featureFlagManager = featureFlagManager)
    }
  }

  companion object {
    private const val INITIAL_INDEX = 0
  }
}
