/*
 * Runs the dashboard reload loop against the shared data layer. It waits for loading to be
 * enabled, then pairs each refresh signal with the latest tokens. For every pair it first emits an
 * interim loading dashboard and then calls updateFeatures and updateTokens in that order. It
 * stores their results in tokensState and childrenState, and finally emits a combined dashboard
 * state.
 */
package app.dashboard.data

import app.data.model.LoadState
import app.recipe.Child
import app.recipe.Dashboard
import app.recipe.ListItem
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first

/**
 * A class to load all children and tokens into the [DefaultDashboardDataLayer] from disk.
 *
 * @constructor construct a loader with a dataLayer to load.
 * @param dataLayer the [DefaultDashboardDataLayer] to load into.
 */
class DashboardLoader(private val dataLayer: DefaultDashboardDataLayer) {

    /**
     * Waits until loading is enabled, then reloads the dashboard whenever the tokens change
     * or a refresh is signalled. Never returns on its own.
     */
    suspend operator fun invoke() {
        // Suspends until isLoading yields true, then stops observing it.
        dataLayer.isLoading.first { it }
        // combine emits once both flows have produced a value, and again whenever either one
        // emits; the refresh value itself is dropped. Tokens count as changed only when their set
        // of (token, baseUrl) pairs changes.
        dataLayer.refreshSignal.combine(
            dataLayer.preferences.tokenStore().observeTokens()
                .distinctUntilChangedBy { tokens ->
                    tokens.token.map { it.token to it.baseUrl }.toSet()
                }
        ) { _, tokens ->
            tokens
        }.collect { tokens ->
            val oldState = dataLayer.dashboardState.replayCache.first()
            // Only the initial Loading(null) state gets a placeholder list; any other state keeps
            // its previous dashboard.
            val nextState = if (oldState == LoadState.Loading(null)) {
                // Nothing shown yet: list every child of every token as loading.
                LoadState.Loading(Dashboard(
                    tokens.token.flatMap { token ->
                        token.children.map { info ->
                            ListItem.ChildItem(
                                ChildIdentifier(info.id, token.baseUrl, token.token),
                                LoadState.Loading(Child(info.id, info.name))
                            )
                        }
                    }.sortedWith(ChildItemComparator())
                ))
            } else {
                // For example, Loaded(d) becomes Loading(d), so the old list stays visible during
                // the reload.
                LoadState.Loading(oldState.value)
            }
            dataLayer.dashboardState.emit(nextState)
            val features = dataLayer.updateFeatures(tokens)
            dataLayer.tokensState.value = features
            val update = dataLayer.updateTokens(tokens)
            // Turns the list of (identifier, child state) pairs into a map from identifier to each
            // child's current value, keeping the outer Loading, Loaded or Error state.
            dataLayer.childrenState.value = when (update) {
                is LoadState.Loading -> LoadState.Loading(
                    update.value?.children?.toMap()?.mapValues { it.value.value }?.toMap()
                )
                is LoadState.Loaded -> LoadState.Loaded(
                    update.value.children.toMap().mapValues { it.value.value }.toMap()
                )
                is LoadState.Error -> LoadState.Error(
                    update.value?.children?.toMap()?.mapValues { it.value.value }?.toMap(),
                    update.error
                )
            }
            // No dashboard is built until features has a value.
            val dashboard = if (features.value != null) {
                update.value?.let { loaded ->
                    // A pending entry, if any, goes above the children.
                    val header: List<ListItem> = when (loaded.pending) {
                        DefaultDashboardDataLayer.Pending.None -> emptyList()
                        is DefaultDashboardDataLayer.Pending.Some ->
                            listOf(ListItem.PendingItem(loaded.pending.items.size))
                    }
                    // Children are sorted by name, and entries without a loaded child sort first.
                    Dashboard(
                        header + loaded.children
                            .sortedBy { it.second.value?.name }
                            .map { (identifier, state) -> ListItem.ChildItem(identifier, state) }
                    )
                }
            } else {
                null
            }
            // A features Error always wins. Otherwise update decides, for example Loaded features
            // with Loading update gives Loading(dashboard).
            val finalState = when (features) {
                is LoadState.Error -> LoadState.Error(dashboard, features.error)
                is LoadState.Loaded -> when (update) {
                    is LoadState.Error -> LoadState.Error(dashboard, update.error)
                    is LoadState.Loaded -> LoadState.Loaded(dashboard!!)
                    is LoadState.Loading -> LoadState.Loading(dashboard)
                }
                is LoadState.Loading -> when (update) {
                    is LoadState.Error -> LoadState.Error(dashboard, update.error)
                    is LoadState.Loaded, is LoadState.Loading -> LoadState.Loading(dashboard)
                }
            }
            // Replaces the interim state emitted earlier in this iteration.
            dataLayer.dashboardState.emit(finalState)
        }
    }
}
