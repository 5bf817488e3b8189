/*
 * Keeps dashboard, children and per-token feature state for every stored token, and reloads all of
 * it whenever a reload signal arrives. Each signal runs one pass in the init collector. The pass
 * marks the dashboard as loading with its last value, then loads entries per token and writes the
 * children back to the token store. It then loads features and publishes children, features and
 * the combined dashboard in that order. The observe methods only derive flows from these shared
 * states, while refresh and every change to the stored tokens send the signal. A failure from any
 * token makes the aggregate LoadFailed but keeps whatever did load.
 */
package app.dashboard.data

import app.coroutines.DispatcherProvider
import app.data.model.LoadState
import app.data.model.Result
import app.data.prefs.actor.PreferenceStore
import app.recipe.Child
import app.recipe.Dashboard
import app.recipe.Features
import app.recipe.ListItem
import app.recipe.LocationDisambiguationItem
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.JamfLocation
import com.fenralio.parent.model.disk.TokenDiskJson
import com.fenralio.parent.model.disk.TokensDiskJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.launch

/**
 * A DataLayer that aggregates information about the 'Dashboard' of various devices and companies
 */
class DefaultDashboardDataLayer(
    internal val networkDataLayer: DashboardNetworkDataLayer,
    private val jamfParentPreferences: PreferenceStore,
    dispatchers: DispatcherProvider
) : DashboardRepository {
    /**
     * Hosts the reload collector and the token-store watcher that init starts.
     */
    private val scope = CoroutineScope(dispatchers.getDefaultDispatcher())

    private val isLoading = MutableStateFlow(false)

    /**
     * Replays the latest dashboard state to new observers, starting out as loading.
     */
    private val dashboardState = MutableSharedFlow<LoadState<Dashboard>>(1)
        .apply { tryEmit(LoadState.Loading(null)) }

    /**
     * Features from the latest pass, keyed by stored token; only tokens whose features loaded
     * appear as keys.
     */
    private val tokensState = MutableStateFlow<LoadState<Map<TokenDiskJson, Features>>>(
        LoadState.Loading(null)
    )

    /**
     * Children from all tokens, keyed by child id, base URL and token; set before the features in
     * each pass.
     */
    private val childrenState = MutableStateFlow<LoadState<Map<ChildIdentifier, Child>>>(
        LoadState.Loading(null)
    )

    /**
     * Signals that the data should be reloaded; the latest signal is replayed to new collectors
     */
    private val internalSignal =
        MutableSharedFlow<Unit>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
            .apply {
                // The seeded Unit makes the init collector run a first load as soon as it
                // subscribes. With replay 1 and DROP_OLDEST, tryEmit never fails, and signals sent
                // during a running pass collapse into at most one further pass.
                tryEmit(Unit)
            }

    init {
        // Signing in, linking a child and removing an account change the stored tokens: each reloads.
        jamfParentPreferences.tokens.flow().onEach { refresh() }.launchIn(scope)
        scope.launch {
            internalSignal.collect {
                // Observers keep the previous dashboard while reloading. The replay cache always
                // holds one value because the flow was seeded with Loading(null) and has replay 1.
                dashboardState.emit(LoadState.Loading(dashboardState.replayCache.first().value))
                // One snapshot of the token file feeds both loaders, so entries and features cover
                // the same tokens.
                val tokenFile = jamfParentPreferences.tokens.get()
                val entries = updateTokens(tokenFile)
                // Every child state built in updateTokens carries a child, either fetched or
                // bare-bones, so the !! holds; a duplicate identifier keeps the last child.
                val children = entries.value?.children?.associate { (identifier, status) -> identifier to status.value!! }
                // updateTokens returns either Loaded or LoadFailed, and a Loaded result always has
                // entries, so children is non-null in the Loaded branch.
                childrenState.value = when (entries) {
                    is LoadState.LoadFailed -> LoadState.LoadFailed(children, entries.error)
                    is LoadState.Loaded -> LoadState.Loaded(children!!)
                    is LoadState.Loading -> LoadState.Loading(children)
                }
                // Features load only after entries finish, so one pass takes the time of both
                // loads in sequence.
                val features = updateFeatures(tokenFile)
                tokensState.value = features
                dashboardState.emit(buildDashboard(entries, features))
            }
        }
    }

    /**
     * Returns a snapshot of the combined items without their load state: null while either map has
     * no value yet.
     */
    override fun getItems(): List<LocationDisambiguationItem>? {
        isLoading.value = true
        val childrenStateValue = childrenState.value
        val tokensStateValue = tokensState.value
        val combinedState = getLocationDisambiguationItems(childrenStateValue, tokensStateValue)
        return combinedState.value
    }

    /**
     * Refresh the data and update all associated observers of any changes
     */
    override fun refresh() {
        isLoading.value = true
        internalSignal.tryEmit(Unit)
    }

    /**
     * combine re-runs on every change to either state, and both StateFlows always have a value, so
     * the first item state is emitted at once.
     */
    override fun observeItems(): Flow<LoadState<List<LocationDisambiguationItem>>> =
        childrenState.onEach { isLoading.value = true }
            .combine(
                tokensState,
                this::getLocationDisambiguationItems
            )

    /**
     * Reads the store directly instead of the loaded state: true as soon as one token is stored.
     */
    override suspend fun isActive(): Boolean {
        return jamfParentPreferences.tokens.get().tokens.isNotEmpty()
    }

    /**
     * New observers get the replayed latest dashboard immediately.
     */
    override fun observeSummary(): Flow<LoadState<Dashboard>> =
        dashboardState.onEach { isLoading.value = true }

    override fun observeChild(childIdentifier: ChildIdentifier): Flow<LoadState<Child>> =
        childrenState.onEach { isLoading.value = true }
            .map {
                val child = it.value?.get(childIdentifier)
                when {
                    it is LoadState.LoadFailed -> LoadState.LoadFailed(child, it.error)
                    // A failed pass still reports the child if it is present, for example the
                    // bare-bones child of a failed token. A loaded map without this identifier
                    // gives Loading(null), not an error.
                    child != null -> LoadState.Loaded(child)
                    else -> LoadState.Loading(null)
                }
            }

    override fun observeChildDetails(childIdentifier: ChildIdentifier): Flow<LoadState<Features>> =
        tokensState.onEach { isLoading.value = true }
            .map { state ->
                val features = state.value?.findByIdentifier(childIdentifier)
                // Features are matched by the child's token and base URL; a token whose features
                // failed gives Loading(null) unless the whole state failed.
                when {
                    state is LoadState.LoadFailed -> LoadState.LoadFailed(features, state.error)
                    features != null -> LoadState.Loaded(features)
                    else -> LoadState.Loading(null)
                }
            }

    /**
     * Finds the value stored for the token that the given child belongs to
     */
    fun <T> Map<TokenDiskJson, T>.findByIdentifier(identifier: ChildIdentifier): T? =
        this.entries.find { (tokenEntry, _) -> tokenEntry.baseUrl == identifier.baseUrl && tokenEntry.token == identifier.token }?.value

    private fun getLocationDisambiguationItems(
        childrenState: LoadState<Map<ChildIdentifier, Child>>,
        tokenState: LoadState<Map<TokenDiskJson, Features>>
    ): LoadState<List<LocationDisambiguationItem>> {
        // Items exist only when both maps have a value. Each child is paired with its token's
        // features, or null if they failed, then sorted by DashboardItemComparator.
        val entries = childrenState.value?.let { childEntries ->
            tokenState.value?.let { tokenEntries ->
                childEntries.entries.map {
                    LocationDisambiguationItem(it.key, it.value, tokenEntries.findByIdentifier(it.key))
                }.sortedWith(DashboardItemComparator())
            }
        }

        // A children failure wins over a features failure, and the result is Loaded only when both
        // inputs are Loaded.
        return when (childrenState) {
            is LoadState.LoadFailed -> LoadState.LoadFailed(entries, childrenState.error)
            is LoadState.Loaded -> when (tokenState) {
                is LoadState.LoadFailed -> LoadState.LoadFailed(entries, tokenState.error)
                is LoadState.Loading -> LoadState.Loading(entries)
                is LoadState.Loaded -> LoadState.Loaded(entries!!)
            }
            is LoadState.Loading -> when (tokenState) {
                is LoadState.LoadFailed -> LoadState.LoadFailed(entries, tokenState.error)
                else -> LoadState.Loading(entries)
            }
        }
    }

    private suspend fun updateFeatures(
        tokenFile: TokensDiskJson
    ): LoadState<Map<TokenDiskJson, Features>> {
        // flatMapMerge fetches every token's features concurrently, collecting token-result pairs
        // in completion order.
        val updates = tokenFile.tokens.asFlow()
            .flatMapMerge { token -> flow { emit(TokenResultMapper(this@DefaultDashboardDataLayer, token)) } }
            .toCollection(ArrayList())
        // Only one failure's throwable is reported. For example, with three tokens where two fail,
        // the result is LoadFailed holding a one-entry map and the first failure to complete.
        val errors = updates.map { it.second }.filterIsInstance<Result.Failure>().firstOrNull()
        // Only the successfully loaded features are kept
        @Suppress("UNCHECKED_CAST")
        val features = updates.toMap()
            .mapValues { (_, result) -> if (result is Result.Success) result.value else null }
            .filterValues { it != null } as Map<TokenDiskJson, Features>
        return if (errors == null) LoadState.Loaded(features) else LoadState.LoadFailed(features, errors.throwable)
    }

    /**
     * Replaces the stored child info of each token found in the given map and keeps the stored
     * info for all other tokens.
     */
    private suspend fun writeTokens(
        tokens: Map<TokenDiskJson, List<TokenDiskJson.ChildInfo>>
    ) {
        var oldValue: TokensDiskJson
        var foundTokens: List<TokenDiskJson>
        // Retry until the stored tokens were not changed in between
        do {
            // compareAndSet fails if the store changed after this read, and the mapping is then
            // redone on the fresh value. Tokens added or removed in the meantime stay as stored.
            oldValue = jamfParentPreferences.tokens.get()
            foundTokens = oldValue.tokens.map {
                TokenDiskJson(
                    it.token,
                    it.baseUrl,
                    it.isQrCode,
                    tokens[it] ?: it.associatedInfo,
                    it.companyId
                )
            }
        } while (!jamfParentPreferences.tokens.compareAndSet(oldValue, oldValue.copy(tokens = foundTokens)))
    }

    private suspend fun updateTokens(
        tokenFile: TokensDiskJson
    ): LoadState<CombinedDashboardEntries> {
        // Entries load concurrently per token, and toMap keeps one result per token.
        val updates = tokenFile.tokens.asFlow()
            .flatMapMerge { token -> TokenUpdateCollector(this@DefaultDashboardDataLayer)(token) }
            .toCollection(ArrayList())
            .toMap()
        @Suppress("UNCHECKED_CAST")
        val updateValues = updates
            .mapValues { (_, result) -> if (result is Result.Success) result.value else null }
            .filterValues { it != null } as Map<TokenDiskJson, DashboardEntries>
        // Store the children of every loaded token so they can still be listed when a later load fails
        writeTokens(updateValues.mapValues { (_, entries) -> entries.children.map { TokenDiskJson.ChildInfo(it.name, it.id) } })
        // As in updateFeatures, the first failure to complete supplies the reported error.
        val errors = updates.values.filterIsInstance<Result.Failure>().firstOrNull()
        // Failed tokens count as unsupported. For example, tokens supporting [A] and [B, C] plus
        // one failing token merge to LocationsSupported [A, B, C] in completion order, while no
        // tokens or only unsupported ones give LocationsUnsupported.
        val locationSupport = updates.values
            .map {
                when (it) {
                    is Result.Success -> it.value.locationSupport
                    is Result.Failure -> LocationSupport.LocationsUnsupported
                }
            }.fold(LocationSupport.LocationsUnsupported as LocationSupport) { acc, other ->
                when (acc) {
                    // Unsupported is taken as the least value, so the other entry is our only information
                    LocationSupport.LocationsUnsupported -> other
                    is LocationSupport.LocationsSupported -> when (other) {
                        LocationSupport.LocationsUnsupported -> acc
                        // Combine the sets
                        is LocationSupport.LocationsSupported -> LocationSupport.LocationsSupported(
                            acc.locations + other.locations
                        )
                    }
                }
            }
        // Loaded tokens give their fetched children. Failed tokens fall back to the child info
        // that earlier passes wrote, so a token that has never loaded gives none.
        val children = updates
            .entries
            .flatMap { (key, value) ->
                val childStates: List<LoadState<Child>> = when (value) {
                    is Result.Success -> value.value.children.map { LoadState.Loaded(it) }
                    is Result.Failure -> key.associatedInfo.map {
                        LoadState.LoadFailed(
                            Child(
                                it.id,
                                it.name
                            ), // Include a bare-bones child since we were unable to load the data
                            value.throwable
                        )
                    }
                }
                childStates.map {
                    // Both branches build states that carry a child, so the !! holds; the
                    // identifier ties the child to the token it came from.
                    ChildIdentifier(it.value!!.id, key.baseUrl, key.token) to it
                }
            }

        val result = CombinedDashboardEntries(
            locationSupport, children
        )

        // Children from successful tokens are kept even when another token failed.
        return if (errors != null) LoadState.LoadFailed(result, errors.throwable) else LoadState.Loaded(result)
    }

    /**
     * Builds the dashboard: a Locations item when locations are supported, then the children
     * sorted by name. A features failure wins over a children failure, and the result is Loaded
     * only when both are Loaded.
     */
    private fun buildDashboard(
        entries: LoadState<CombinedDashboardEntries>,
        features: LoadState<Map<TokenDiskJson, Features>>
    ): LoadState<Dashboard> {
        // With no features at all, no dashboard is built, even if the entries loaded.
        val dashboard = if (features.value != null) {
            entries.value?.let { loaded ->
                val header: List<ListItem> = when (val support = loaded.locationSupport) {
                    // The Locations item carries only the number of merged locations.
                    LocationSupport.LocationsUnsupported -> emptyList()
                    is LocationSupport.LocationsSupported -> listOf(ListItem.LocationsItem(support.locations.size))
                }
                // sortedBy places children whose name is null before the named ones.
                Dashboard(
                    header + loaded.children
                        .sortedBy { it.second.value?.name }
                        .map { (identifier, state) -> ListItem.ChildItem(identifier, state) }
                )
            }
        } else {
            null
        }
        return when (features) {
            is LoadState.LoadFailed -> LoadState.LoadFailed(dashboard, features.error)
            is LoadState.Loaded -> when (entries) {
                is LoadState.LoadFailed -> LoadState.LoadFailed(dashboard, entries.error)
                is LoadState.Loaded -> LoadState.Loaded(dashboard!!)
                is LoadState.Loading -> LoadState.Loading(dashboard)
            }
            is LoadState.Loading -> when (entries) {
                is LoadState.LoadFailed -> LoadState.LoadFailed(dashboard, entries.error)
                is LoadState.Loaded, is LoadState.Loading -> LoadState.Loading(dashboard)
            }
        }
    }

    /**
     * One token's loaded result, before children are tagged with identifiers and merged across
     * tokens.
     */
    data class DashboardEntries(val locationSupport: LocationSupport, val children: List<Child>)

    /**
     * Model used to combine across all company and devices
     */
    data class CombinedDashboardEntries(
        val locationSupport: LocationSupport,
        val children: List<Pair<ChildIdentifier, LoadState<Child>>>
    )

    /**
     * Merged in updateTokens by treating LocationsUnsupported as the neutral start and
     * concatenating supported location lists.
     */
    sealed class LocationSupport {
        object LocationsUnsupported : LocationSupport()
        data class LocationsSupported(val locations: List<JamfLocation>) : LocationSupport()
    }
}
