/*
 * Turns MotionSelectionAction inputs into WeblockState for a website block screen and into
 * RuleEvent messages for a parent. Parent state and a local dialog request are combined, and each
 * pair goes through WeblockStateCombiner and then WeblockStateUpdater inside the actor's scope.
 * Some actions only change the dialog request. Others launch coroutines that send to the parent
 * channel or run helper objects that receive this actor. A saved isShowingDialog flag blocks
 * dialog changes while it is set.
 */
package app.rules.viewmodel

import app.featureflags.FeatureFlagStore
import app.rules.viewmodel.MotionSelectionAction.*
import app.rules.viewmodel.WeblockState.DialogAction
import app.rules.viewmodel.WeblockState.DialogAction.NoDialog
import app.rules.viewmodel.WeblockState.DialogAction.UpdateWebsite
import app.savedstate.delegates.SavedStateMap
import app.savedstate.delegates.SavedStatePropertyProvider
import app.transform.EmptyType
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WeblockViewModelActor private constructor(
    internal val initiallyShowingDialog: Boolean,
    internal val parentActionChannel: SendChannel<RuleEvent>,
    private val parentStateFlow: StateFlow<WeblockParentState>,
    private val weblockAdapterItemTransformer: EmptyType,
    scope: CoroutineScope,
    actionChannel: SendChannel<MotionSelectionAction>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<WeblockState>>,
    defaultState: WeblockState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore
) : BaseViewModelActor<MotionSelectionAction, WeblockState>(
    scope,
    actionChannel,
    mutableTickerStateFlow,
    defaultState,
    savedStateMap,
    featureFlagManager
) {
    /**
     * Local dialog request. It is null at start and after SyncRequested, NoDialog after
     * CancelRequested, or UpdateWebsite otherwise; any change re-runs the combine set up in init.
     */
    private val dialogState = MutableStateFlow<DialogAction?>(null)

    /**
     * Read and written through savedStateMap with a default of false. Only SyncRequested sets it
     * to true and only ReloadRequested clears it.
     */
    var isShowingDialog: Boolean
        by SavedStatePropertyProvider(savedStateMap, false)
        private set

    /**
     * Starts at construction. StateFlows always hold a value, so the first combined pair is
     * emitted at once, and collection lasts as long as scope does.
     */
    init {
        parentStateFlow.combine(
            dialogState,
            WeblockStateCombiner(this)::invoke
        ).onEach(WeblockStateUpdater(this)::invoke).launchIn(scope)
    }

    /**
     * Branches that send to the parent or run helpers use scope.launch, so suspending work never
     * runs inline. Dialog branches update dialogState synchronously.
     */
    override fun handleAction(action: MotionSelectionAction) {
        when (action) {
            // A refresh tells the parent RuleEvent.Cancelled.
            RefreshRequested -> scope.launch {
                parentActionChannel.send(RuleEvent.Cancelled)
            }
            // A new helper is built for each action and invoked at once in its own coroutine.
            SaveRequested -> scope.launch { WeblockNextButtonActor(this@WeblockViewModelActor)() }
            is WebsiteRemoved -> scope.launch { WeblockWebsiteRemovalActor(this@WeblockViewModelActor, action)() }
            is WebsiteTouched -> {
                // For example, WebsiteTouched(id, title, url) with the flag false sets
                // UpdateWebsite(id, title, url). With the flag true, the tap is ignored.
                if (!isShowingDialog) {
                    dialogState.value = UpdateWebsite(
                        action.id,
                        action.title,
                        action.url,
                    )
                }
            }
            BackRequested -> {
                if (!isShowingDialog) {
                    // This is the same dialog value as a touch, but with no id and a blank title
                    // and url.
                    dialogState.value = UpdateWebsite(null, "", "")
                }
            }
            CancelRequested -> {
                if (!isShowingDialog) {
                    dialogState.value = NoDialog
                }
            }
            // A dismiss tells the parent RuleEvent.Started.
            DismissRequested -> scope.launch {
                parentActionChannel.send(RuleEvent.Started)
            }
            SyncRequested -> {
                // Setting the flag first means the three guarded branches ignore input until
                // ReloadRequested.
                isShowingDialog = true
                dialogState.value = null
            }
            ReloadRequested -> isShowingDialog = false
            is WebsiteChanged -> scope.launch { WebsiteUpdateContinuation(this@WeblockViewModelActor, action)() }
        }
    }

    /**
     * Holds the fixed inputs, then adds the scope, channel, state flow, default state and saved
     * state map that BaseViewModelActor supplies.
     */
    class Factory(
        private val initiallyShowingDialog: Boolean,
        private val parentActionChannel: SendChannel<RuleEvent>,
        private val parentStateFlow: StateFlow<WeblockParentState>,
        private val weblockAdapterItemTransformer: EmptyType,
        private val featureFlagManager: FeatureFlagStore,
    ) : BaseViewModelActor.ActorFactory<MotionSelectionAction, WeblockState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<MotionSelectionAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<WeblockState>>,
            defaultState: WeblockState,
            savedStateMap: SavedStateMap
        ): BaseViewModelActor<MotionSelectionAction, WeblockState> {
            return WeblockViewModelActor(
                initiallyShowingDialog,
                parentActionChannel,
                parentStateFlow,
                weblockAdapterItemTransformer,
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
     * Holder that pairs a feature flag store with the adapter item transformer.
     */
    class Dependencies(
        val featureFlagManager: FeatureFlagStore,
        val weblockAdapterItemTransformer: EmptyType,
    )
}
