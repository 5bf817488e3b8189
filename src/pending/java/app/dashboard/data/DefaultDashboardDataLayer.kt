package app.dashboard.data

import app.coroutines.DispatcherProvider
import app.data.model.Result
import app.data.prefs.actor.PreferenceStore
import app.recipe.Child
import app.recipe.Dashboard
import app.recipe.Features
import app.recipe.LocationDisambiguationItem
import com.fenralio.parent.data.DataStatus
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.launch

/**
 * A DataLayer that aggregates information about the 'Dashboard' of various devices and companies
 */
class DefaultDashboardDataLayer(
    private val dashboardNetworkDataLayer: DeviceDetailsApi,
    private val jamfParentPreferences: PreferenceStore,
    dispatchers: DispatcherProvider
) : DashboardRepository {
    private val scope = CoroutineScope(dispatchers.getDefaultDispatcher())

    private val isLoading = MutableStateFlow(false)

    /**
     * Replays the latest dashboard state to new observers, starting out as loading.
     */
    private val dashboardState = MutableSharedFlow<DataStatus<Dashboard>>(1)
        .apply { tryEmit(DataStatus.Loading(null)) }

    private val tokensState = MutableStateFlow<DataStatus<Map<TokenDiskJson, Features>>>(
        DataStatus.Loading(null)
    )

    private val childrenState = MutableStateFlow<DataStatus<Map<ChildIdentifier, Child>>>(
        DataStatus.Loading(null)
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
                // Seeding the signal makes the collector in init run a first load as soon as the
                // object is built. With replay 1 and DROP_OLDEST, tryEmit never fails, and refresh
                // signals sent during a load collapse into one pending reload.
                tryEmit(Unit)
            }

    init {
        scope.launch {
            internalSignal.collect {
                val tokenFile = jamfParentPreferences.getTokens().get()
                val entries = updateTokens(tokenFile)
                // Every child status built in updateTokens carries a Child, so the non-null
                // assertion holds.
                val children = entries.value?.children?.associate { (identifier, status) -> identifier to status.value!! }
                // A token that fails to load still has children built from its stored info, so a
                // failed load can still list children.
                childrenState.value = when (entries) {
                    is DataStatus.LoadFailed -> DataStatus.LoadFailed(children, entries.error)
                    is DataStatus.Loaded -> DataStatus.Loaded(children!!)
                    is DataStatus.Loading -> DataStatus.Loading(children)
                }
                // Children are published before features, so combined observers can briefly see
                // the new children paired with the previous features.
                tokensState.value = updateFeatures(tokenFile)
            }
        }
    }

    /**
     * Takes a one-off snapshot of the current states. It returns null while either state has no
     * value yet.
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
        // Only signals a reload. New values reach observers through the state flows once the
        // reload completes.
        isLoading.value = true
        internalSignal.tryEmit(Unit)
    }

    override fun watchLocationDisambiguationItems(): Flow<DataStatus<List<LocationDisambiguationItem>>> =
        childrenState.onEach { isLoading.value = true }
            .combine(
                tokensState,
                this::getLocationDisambiguationItems
            )

    override suspend fun isLoggedIn(): Boolean {
        // Only the stored token list is checked; no network request is made.
        return jamfParentPreferences.getTokens().get().tokens.isNotEmpty()
    }

    override fun watchDashboard(): Flow<DataStatus<Dashboard>> =
        dashboardState.onEach { isLoading.value = true }

    override fun getChild(childIdentifier: ChildIdentifier): Flow<DataStatus<Child>> =
        childrenState.onEach { isLoading.value = true }
            .map {
                // A missing child is reported as Loading unless the children load failed, so
                // observers do not see an error for an identifier that has not arrived yet.
                val child = it.value?.get(childIdentifier)
                when {
                    it is DataStatus.LoadFailed -> DataStatus.LoadFailed(child, it.error)
                    child != null -> DataStatus.Loaded(child)
                    else -> DataStatus.Loading(null)
                }
            }

    override fun getFeatures(childIdentifier: ChildIdentifier): Flow<DataStatus<Features>> =
        tokensState.onEach { isLoading.value = true }
            .map { state ->
                val features = state.value?.findByIdentifier(childIdentifier)
                // Features are matched by base URL and token only, so every child under one token
                // gets the same features.
                when {
                    state is DataStatus.LoadFailed -> DataStatus.LoadFailed(features, state.error)
                    features != null -> DataStatus.Loaded(features)
                    else -> DataStatus.Loading(null)
                }
            }

    /**
     * Finds the value stored for the token that the given child belongs to
     */
    fun <T> Map<TokenDiskJson, T>.findByIdentifier(identifier: ChildIdentifier): T? =
        this.entries.find { (tokenEntry, _) -> tokenEntry.baseUrl == identifier.baseUrl && tokenEntry.token == identifier.token }?.value

    private fun getLocationDisambiguationItems(
        childrenState: DataStatus<Map<ChildIdentifier, Child>>,
        tokenState: DataStatus<Map<TokenDiskJson, Features>>
    ): DataStatus<List<LocationDisambiguationItem>> {
        val entries = childrenState.value?.let { childEntries ->
            tokenState.value?.let { tokenEntries ->
                childEntries.entries.map {
                    // Features are null for a child whose token has no successfully loaded
                    // features.
                    LocationDisambiguationItem(it.key, it.value, tokenEntries.findByIdentifier(it.key))
                }.sortedWith(DashboardItemComparator())
            }
        }

        // A children failure takes precedence over a features failure. The result is Loaded only
        // when both inputs are Loaded, and then both values exist, so entries is non-null.
        return when (childrenState) {
            is DataStatus.LoadFailed -> DataStatus.LoadFailed(entries, childrenState.error)
            is DataStatus.Loaded -> when (tokenState) {
                is DataStatus.LoadFailed -> DataStatus.LoadFailed(entries, tokenState.error)
                is DataStatus.Loading -> DataStatus.Loading(entries)
                is DataStatus.Loaded -> DataStatus.Loaded(entries!!)
            }
            is DataStatus.Loading -> when (tokenState) {
                is DataStatus.LoadFailed -> DataStatus.LoadFailed(entries, tokenState.error)
                else -> DataStatus.Loading(entries)
            }
        }
    }

    private suspend fun updateFeatures(
        tokenFile: TokensDiskJson
    ): DataStatus<Map<TokenDiskJson, Features>> {
        // flatMapMerge runs one request per token concurrently, so results arrive in completion
        // order, not stored order.
        val updates = tokenFile.tokens.asFlow()
            .flatMapMerge { token -> flow { emit(token to dashboardNetworkDataLayer.getFeatures(token)) } }
            .toCollection(ArrayList())
        // Only the first failure's throwable is reported; any other failures are dropped.
        val errors = updates.map { it.second }.filterIsInstance<Result.Failure>().firstOrNull()
        // Only the successfully loaded features are kept
        @Suppress("UNCHECKED_CAST")
        val features = updates.toMap()
            .mapValues { (_, result) -> if (result is Result.Success) result.value else null }
            .filterValues { it != null } as Map<TokenDiskJson, Features>
        return if (errors == null) DataStatus.Loaded(features) else DataStatus.LoadFailed(features, errors.throwable)
    }

    private suspend fun writeTokens(
        tokens: Map<TokenDiskJson, List<TokenDiskJson.ChildInfo>>
    ) {
        var oldValue: TokensDiskJson
        var foundTokens: List<TokenDiskJson>
        // Retry until the stored tokens were not changed in between
        do {
            // Each attempt re-reads the store, so tokens added or removed meanwhile are respected.
            // A token with no fresh children keeps its stored associatedInfo.
            oldValue = jamfParentPreferences.getTokens().get()
            foundTokens = oldValue.tokens.map {
                TokenDiskJson(
                    it.token,
                    it.baseUrl,
                    it.isQrCode,
                    tokens[it] ?: it.associatedInfo,
                    it.companyId
                )
            }
        } while (!jamfParentPreferences.getTokens().compareAndSet(oldValue, oldValue.copy(tokens = foundTokens)))
    }

    private suspend fun updateTokens(
        tokenFile: TokensDiskJson
    ): DataStatus<CombinedDashboardEntries> {
        // toMap keeps one result per token; if the same token is stored twice, the result that
        // arrived last wins.
        val updates = tokenFile.tokens.asFlow()
            .flatMapMerge { token -> flow { emit(token to dashboardNetworkDataLayer.getDeviceDetails(token)) } }
            .toCollection(ArrayList())
            .toMap()
        @Suppress("UNCHECKED_CAST")
        val updateValues = updates
            .mapValues { (_, result) -> if (result is Result.Success) result.value else null }
            .filterValues { it != null } as Map<TokenDiskJson, DashboardEntries>
        // Store the children of every loaded token so they can still be listed when a later load fails
        writeTokens(updateValues.mapValues { (_, entries) -> entries.children.map { TokenDiskJson.ChildInfo(it.name, it.id) } })
        val errors = updates.values.filterIsInstance<Result.Failure>().firstOrNull()
        // A failed token counts as unsupported. For example, supported [A], a failure and
        // supported [B] fold to supported [A, B]. Lists are concatenated, so a location reported
        // by two tokens appears twice.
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
        val children = updates
            .entries
            .flatMap { (key, value) ->
                val childStates: List<DataStatus<Child>> = when (value) {
                    is Result.Success -> value.value.children.map { DataStatus.Loaded(it) }
                    is Result.Failure -> key.associatedInfo.map {
                        DataStatus.LoadFailed(
                            Child(
                                it.id,
                                it.name
                            ), // Include a bare-bones child since we were unable to load the data
                            value.throwable
                        )
                    }
                }
                childStates.map {
                    // Children are keyed by id, base URL and token, so the same id under two
                    // tokens stays separate.
                    ChildIdentifier(it.value!!.id, key.baseUrl, key.token) to it
                }
            }

        val result = CombinedDashboardEntries(
            locationSupport, children
        )

        // Partial results are still returned with the failure, so observers keep whatever did
        // load.
        return if (errors != null) DataStatus.LoadFailed(result, errors.throwable) else DataStatus.Loaded(result)
    }

    data class DashboardEntries(val locationSupport: LocationSupport, val children: List<Child>)

    /**
     * Model used to combine across all company and devices
     */
    data class CombinedDashboardEntries(
        val locationSupport: LocationSupport,
        val children: List<Pair<ChildIdentifier, DataStatus<Child>>>
    )

    sealed class LocationSupport {
        object LocationsUnsupported : LocationSupport()
        data class LocationsSupported(val locations: List<JamfLocation>) : LocationSupport()
    }
}
