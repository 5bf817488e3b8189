/*
 * Maps stored server tokens to settings entries, unlinks one entry, and stores the analytics
 * opt-in as the onboarded preference. settingsEntries re-emits whenever the tokens preference
 * changes. unlink looks up the stored record, reports an analytics event, and calls the server
 * only for QR-code links. It then removes the record with a compare-and-set retry loop and picks
 * the next map selection state from what remains.
 */
package app.settings.data

import app.data.disk.DefaultDiskDataLayer
import app.data.disk.DiskDataLayer
import app.data.prefs.actor.PreferenceStore
import app.recipe.Child
import app.recipe.MapSelectionState
import app.recipe.MapSelectionState.ChildSelectionState
import app.recipe.MapSelectionState.DeviceSelectionState
import app.recipe.MapSelectionState.NoSelectionState
import app.recipe.SettingsTokenEntry
import app.sync.analytics.AnalyticsEvent
import app.sync.analytics.AnalyticsReporter
import com.fenralio.parent.model.disk.TokenDiskJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject

class DefaultSettingsDataLayer @Inject constructor(
    private val preferences: PreferenceStore,
    private val unlinkChildApi: UnlinkChildApi,
    private val diskDataLayer: DiskDataLayer,
    private val analytics: AnalyticsReporter
) : SettingsDataLayer {

    override fun settingsEntries(): Flow<List<SettingsTokenEntry>> {

        // Each emitted tokens value becomes a whole new list, with every stored associated info
        // turned into a Child.
        return preferences.tokens.flow().mapNotNull { tokensDiskJson ->
            tokensDiskJson.tokens.map { tokenDiskJson ->
                SettingsTokenEntry(
                    baseUrl = tokenDiskJson.baseUrl,
                    token = tokenDiskJson.token,
                    children = tokenDiskJson.associatedInfo.map { associatedInfoDiskJson ->
                        Child(id = associatedInfoDiskJson.id, name = associatedInfoDiskJson.name)
                    }
                )
            }
        }
    }

    override suspend fun unlink(settingsTokenEntry: SettingsTokenEntry): MapSelectionState {

        val tokensDiskJson = preferences.tokens.get()
        // A match needs both token and base URL to be equal. If none is found, it returns
        // DeviceSelectionState without reporting or calling the server.
        val tokenDiskJson = tokensDiskJson.tokens.find { it.token == settingsTokenEntry.token && it.baseUrl == settingsTokenEntry.baseUrl} ?: return DeviceSelectionState

        analytics.report(AnalyticsEvent.ChildUnregistered(tokenDiskJson.isQrCode, tokenDiskJson.baseUrl))

        if (tokenDiskJson.isQrCode) {
            // This requires the injected DiskDataLayer to be a DefaultDiskDataLayer, otherwise the
            // cast throws ClassCastException.
            val parentId = (diskDataLayer as DefaultDiskDataLayer).getOrCreateParentId()
            // The local record is removed afterwards, whatever Result the server returns.
            unlinkChildApi.unlinkChild(settingsTokenEntry.baseUrl, settingsTokenEntry.token, parentId)
        }

        return removeToken(tokenDiskJson)
    }

    override suspend fun enableAnalytics() {
        preferences.onboarded.set(true)
    }

    override suspend fun isAnalyticsEnabled(): Boolean {
        return preferences.onboarded.get()
    }

    private suspend fun removeToken(tokenDiskJson: TokenDiskJson): MapSelectionState {

        // If another writer changes the tokens between get and compareAndSet, the set fails, so
        // the list is read again. If the record is already gone, the target is null, nothing is
        // filtered out, and the unchanged list is written back.
        while (true) {
            val tokensDiskJson = preferences.tokens.get()
            val targetTokenDiskJson = tokensDiskJson.tokens.find { it.token == tokenDiskJson.token && it.baseUrl == tokenDiskJson.baseUrl }
            // Filtering by equality drops every entry equal to the target, including exact
            // duplicates.
            val newTokenDiskJsons = tokensDiskJson.tokens.filter { it != targetTokenDiskJson }

            if (preferences.tokens.compareAndSet(tokensDiskJson, tokensDiskJson.copy(tokens = newTokenDiskJsons))) {
                break
            } else {
                // Retry at next iteration
            }
        }

        // The tokens are read again after the write, so one remaining token being removed gives an
        // empty list and NoSelectionState.
        return if (preferences.tokens.get().tokens.isEmpty()) {
            NoSelectionState
        } else {
            ChildSelectionState
        }
    }

}
