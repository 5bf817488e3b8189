/*
 * Runs the settings screen as an actor: handleAction turns each event into changes to a navigation
 * flow and an alert flow, or starts data-layer work. An init-time combine merges those two flows
 * with a flow derived from the stored settings entries and writes each merged result as the screen
 * state. Unlinking a token is asynchronous, and its result returns to this same actor as a
 * RemovalFinished event. Messages for the enclosing screen go out on parentActionChannel, and
 * instances are built only through SettingsViewModelFactory because the constructor is private.
 */
package app.settings.state

import app.data.model.CompositeDataLayer
import app.featureflags.FeatureFlagStore
import app.navigation.MainAction
import app.recipe.MapSelectionState
import app.savedstate.delegates.SavedStateMap
import app.settings.ui.Command
import app.settings.ui.SettingsItem
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SettingsViewModelActor private constructor(
        private val parentActionChannel: SendChannel<MainAction>,
        scope: CoroutineScope,
        actionChannel: SendChannel<SettingsEvent>,
        tickerState: MutableStateFlow<TickerState<SettingsState>>,
        defaultState: SettingsState,
        savedStateMap: SavedStateMap,
        featureFlagManager: FeatureFlagStore,
        private val dataLayer: CompositeDataLayer):
        BaseViewModelActor<SettingsEvent, SettingsState>(scope,actionChannel, tickerState, defaultState, savedStateMap, featureFlagManager) {
    // State managed by this view model
    private val navigationState: MutableStateFlow<SettingsState.SettingsNavigation?> by savedStateMap.mutableStateFlow(null)

    /**
     * Unlike navigationState, this is a plain flow that is not taken from savedStateMap; null
     * means no alert is shown.
     */
    private val alertState = MutableStateFlow<SettingsState.SettingsAlert?>(null)

    /**
     * Settings entries from the data layer pass through TokenItemsFlow and then AccountsFlow
     * before they feed the combined state.
     */
    private val items : Flow<List<SettingsItem>> = AccountsFlow(TokenItemsFlow(dataLayer.settingsDataLayer.settingsEntries()))

    class ViewModelDependencies(val featureFlagManager: FeatureFlagStore, val dataLayer : CompositeDataLayer)

    class SettingsViewModelFactory(private val parentActionChannel: SendChannel<MainAction>,
                                   private val featureFlagManager: FeatureFlagStore,
                                   private val dataLayer : CompositeDataLayer): BaseViewModelActor.ActorFactory<SettingsEvent, SettingsState> {
        // The base class supplies the scope, channels, state flow and saved state, and the factory
        // adds the parent channel, flags and data layer it captured.
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<SettingsEvent>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<SettingsState>>,
            defaultState: SettingsState,
            savedStateMap: SavedStateMap
        ) = SettingsViewModelActor(parentActionChannel, scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager, dataLayer)
    }

    init {
        val logoutFlow = SupportFlow(items)
        // combine emits only after all three flows have produced a value, then again on each later
        // change; every result goes through SettingsCombiner and is written by SettingsStateWriter
        // for as long as scope is active.
        combine(navigationState, alertState, logoutFlow, SettingsCombiner::invoke).onEach(SettingsStateWriter(this)::invoke).launchIn(scope)
    }

    override fun handleAction(action: SettingsEvent) {
        when(action) {
            SettingsEvent.NavigateBack -> {
                // Clear navigation state
                navigationState.value = null
            }
            SettingsEvent.DismissAlert -> {
                // Clear alert state
                alertState.value = null
            }
            SettingsEvent.Dismissed -> {
                // send suspends, so it runs in a new coroutine and handleAction returns without
                // waiting for it.
                scope.launch { parentActionChannel.send(MainAction.ScreenOpened) }
            }
            is SettingsEvent.InformationButtonClicked -> {
                // A destination or alert opens only when neither is showing; for example, while
                // ConfirmRemoveToken is up this click is ignored until DismissAlert sets the alert
                // back to null.
                if (navigationState.value == null && alertState.value == null) {
                    when(action.informationType) {
                        Command.Loading -> navigationState.value = SettingsState.SettingsNavigation.HomeDestination
                        Command.Empty -> navigationState.value = SettingsState.SettingsNavigation.AccountsDestination
                        Command.Dismiss -> navigationState.value = SettingsState.SettingsNavigation.SupportDestination
                        Command.Success -> alertState.value = SettingsState.SettingsAlert.NoAlert
                    }
                }
            }
            is SettingsEvent.TokenEntryRemoveButtonTouched -> {
                // The same guard applies, so the confirmation alert can only replace an empty
                // state and never stacks on an open one.
                if (navigationState.value == null && alertState.value == null) {
                    alertState.value = SettingsState.SettingsAlert.ConfirmRemoveToken(action.settingsTokenEntry)
                }
            }
            is SettingsEvent.ConfirmRemoval -> {
                scope.launch {
                    val result = dataLayer.settingsDataLayer.unlink(action.settingsTokenEntry)
                    // The result is sent back through this actor's own channel, so RemovalFinished
                    // is handled by handleAction like any other event instead of being handled
                    // inside the coroutine.
                    actionChannel.send(SettingsEvent.RemovalFinished(result))
                }
            }
            is SettingsEvent.RemovalFinished -> {
                when(action.result) {
                    // Only NoSelectionState asks the parent to refresh; the other two results
                    // change nothing here.
                    MapSelectionState.NoSelectionState -> {
                        scope.launch { parentActionChannel.send(MainAction.RefreshRequested) }
                    }
                    MapSelectionState.ChildSelectionState -> {
                    }
                    MapSelectionState.DeviceSelectionState -> {
                    }
                }
            }
        }
    }


}
