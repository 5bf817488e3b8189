/*
 * Turns dashboard summary data and a locations feature flag into dashboard list items, and
 * forwards user intents to a parent action channel. In init, the summary stream is combined with
 * the flag into DashboardUpdated actions that are sent back into this actor's own action channel,
 * so data changes pass through handleAction just as user actions do. handleAction writes two
 * private state flows, the child items and the add-child flag, and a second combine turns every
 * change of either into a DashboardState handed to DashboardStateUpdater. Dismiss raises the flag
 * and asks the data layer to refresh, while the remaining user actions each launch one send to the
 * parent channel.
 */
package app.dashboard.viewmodel

import app.dashboard.DashboardItem
import app.data.model.CompositeDataLayer
import app.data.model.FeatureFlag
import app.data.model.LoadState
import app.featureflags.FeatureFlagStore
import app.featureflags.observe
import app.navigation.MainAction
import app.recipe.ListItem
import app.util.toErrorMessage
import app.savedstate.delegates.SavedStateMap
import app.transform.ChildGroupHolder
import app.ui.text.ContextualQuantityStringResource
import app.ui.text.ContextualStringResource
import app.viewmodel.common.BaseViewModelActor
import app.viewmodel.common.TickerState
import com.fenralio.parent.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come from the nested Factory, which supplies the
 * per-actor scope, channels and state alongside its own dependencies.
 */
class DashboardViewModelActor private constructor(
    private val parentActionChannel: SendChannel<MainAction>,
    private val dataLayer: CompositeDataLayer,
    private val dashboardAdapterItemTransformer: ChildGroupHolder,
    scope: CoroutineScope,
    actionChannel: SendChannel<DashboardAction>,
    mutableTickerStateFlow: MutableStateFlow<TickerState<DashboardState>>,
    defaultState: DashboardState,
    savedStateMap: SavedStateMap,
    featureFlagManager: FeatureFlagStore,
) : BaseViewModelActor<DashboardAction, DashboardState>(scope, actionChannel, mutableTickerStateFlow, defaultState, savedStateMap, featureFlagManager) {
    /**
     * Starts empty, so the first combined state has no items until a summary with a value arrives.
     */
    private val childItemsState = MutableStateFlow<List<DashboardItem>>(listOf())
    /**
     * Set true only by Dismiss and cleared by the first DashboardUpdated whose dashboard is not
     * Loading.
     */
    private val addChildEnabledState = MutableStateFlow(false)

    init {
        // combine waits until both the summary and the flag have emitted once; after that, each
        // emission from either source re-sends an action built from the latest value of both.
        dataLayer.dashboardDataLayer
            .observeSummary()
            .combine(
                featureFlagManager.observe(FeatureFlag.LocationsFlag),
                DashboardAction::DashboardUpdated,
            ).onEach(actionChannel::send)
            .launchIn(scope)

        // Both inputs are StateFlows, so this emits right away with (empty list, false) and then
        // again whenever either value changes.
        combine(
            childItemsState,
            addChildEnabledState,
        ) { childItems, addChildEnabled -> DashboardState(childItems, addChildEnabled) }
            .onEach { DashboardStateUpdater(this@DashboardViewModelActor)(it) }
            .launchIn(scope)
    }

    override fun handleAction(action: DashboardAction) {
        when (action) {
            is DashboardAction.DashboardUpdated -> {
                // Stays true only while the dashboard is still loading
                addChildEnabledState.value = addChildEnabledState.value && action.dashboard is LoadState.Loading
                // When the state carries no value, the previous child list is kept rather than
                // cleared.
                action.dashboard.value?.let { dashboard ->
                    childItemsState.value =
                        dashboard.items.mapNotNull { listItem ->
                            when (listItem) {
                                is ListItem.LocationsItem -> {
                                    // With the flag off, this branch yields null and mapNotNull
                                    // drops the locations entry from the list.
                                    if (action.allowLocations) {
                                        val numberOfLocations = listItem.numberOfLocations
                                        DashboardItem.Locations(
                                            if (numberOfLocations != 0) {
                                                // The count is passed twice: once to pick the plural
                                                // form and once as the format argument, so 3
                                                // locations select the plural form and format it
                                                // with 3.
                                                ContextualQuantityStringResource(
                                                    R.plurals.configured_locations,
                                                    numberOfLocations,
                                                    numberOfLocations,
                                                )
                                            } else {
                                                // Zero locations use a separate plain string instead
                                                // of the plural resource.
                                                ContextualStringResource(R.string.no_configured_locations)
                                            },
                                        )
                                    } else {
                                        null
                                    }
                                }
                                is ListItem.ChildItem -> {
                                    // When childDataStatus has no value, the name is empty, and
                                    // both the color and drawable lookups receive the same
                                    // fallback key.
                                    val childIdentifier = listItem.childIdentifier
                                    DashboardItem.Child(
                                        childIdentifier = childIdentifier,
                                        uniqueId = childIdentifier.uniqueId,
                                        name = listItem.childDataStatus.value?.name.orEmpty(),
                                        colorResource = dashboardAdapterItemTransformer.childGroupTransformer.colorFor(listItem.childDataStatus.value?.id ?: "0"),
                                        drawableRes = dashboardAdapterItemTransformer.childGroupTransformer.childColor(listItem.childDataStatus.value?.id ?: "0").drawableRes,
                                    )
                                }
                            }
                        }
                }

                (action.dashboard as? LoadState.LoadFailed)?.let {
                    // handleAction is not suspending, so the send runs in a new coroutine; the
                    // list update above still runs if the failed state also carries a value.
                    scope.launch {
                        parentActionChannel.send(
                            MainAction.ShowErrorMessage(
                                errorMessage = it.error.toErrorMessage(),
                            ),
                        )
                    }
                }
            }
            // Each of these user actions launches one send, mapping the dashboard action to the
            // parent action shown.
            DashboardAction.Refresh -> {
                scope.launch {
                    parentActionChannel.send(MainAction.ScreenOpened)
                }
            }
            DashboardAction.Reset -> {
                scope.launch {
                    parentActionChannel.send(MainAction.ChildAction.AddChildTapped)
                }
            }
            DashboardAction.Retry -> {
                scope.launch {
                    parentActionChannel.send(MainAction.ChildAction.ChildSelectionCleared)
                }
            }
            is DashboardAction.ChildButtonTouched -> {
                scope.launch {
                    parentActionChannel.send(MainAction.ChildAction.ChildTouched(action.childIdentifier))
                }
            }
            DashboardAction.Opened -> {
                scope.launch {
                    parentActionChannel.send(MainAction.ChildAction.ProfileOpened)
                }
            }
            DashboardAction.Dismiss -> {
                // The flag is raised before refresh, so the Loading updates that follow keep it
                // true.
                addChildEnabledState.value = true
                dataLayer.dashboardDataLayer.refresh()
            }
        }
    }

    /**
     * Holds the long-lived dependencies; createActor combines them with the scope, channels and
     * state that are supplied per actor.
     */
    class Factory(
        private val parentActionChannel: SendChannel<MainAction>,
        private val dataLayer: CompositeDataLayer,
        private val dashboardAdapterItemTransformer: ChildGroupHolder,
        private val featureFlagManager: FeatureFlagStore,
    ) : BaseViewModelActor.ActorFactory<DashboardAction, DashboardState> {
        override fun createActor(
            scope: CoroutineScope,
            actionChannel: SendChannel<DashboardAction>,
            mutableTickerStateFlow: MutableStateFlow<TickerState<DashboardState>>,
            defaultState: DashboardState,
            savedStateMap: SavedStateMap,
        ): BaseViewModelActor<DashboardAction, DashboardState> =
            DashboardViewModelActor(
                parentActionChannel = parentActionChannel,
                dataLayer = dataLayer,
                dashboardAdapterItemTransformer = dashboardAdapterItemTransformer,
                scope = scope,
                actionChannel = actionChannel,
                mutableTickerStateFlow = mutableTickerStateFlow,
                defaultState = defaultState,
                savedStateMap = savedStateMap,
                featureFlagManager = featureFlagManager,
            )
    }

    /**
     * Groups the data layer, transformer and flag store, without the parent channel the Factory
     * also needs.
     */
    class Dependencies(
        val dataLayer: CompositeDataLayer,
        val dashboardAdapterItemTransformer: ChildGroupHolder,
        val featureFlagManager: FeatureFlagStore,
    )

    companion object {
        const val INITIAL_COUNT = 0
    }
}
