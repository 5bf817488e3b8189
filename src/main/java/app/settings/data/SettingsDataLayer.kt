/*
 * Declares the settings data operations: streaming linked server entries, unlinking one and
 * getting the next map state, and analytics opt-in.
 */
package app.settings.data

import app.recipe.MapSelectionState
import app.recipe.SettingsTokenEntry
import kotlinx.coroutines.flow.Flow

interface SettingsDataLayer {

    fun settingsEntries(): Flow<List<SettingsTokenEntry>>

    suspend fun unlink(settingsTokenEntry: SettingsTokenEntry): MapSelectionState

    suspend fun enableAnalytics()

    suspend fun isAnalyticsEnabled(): Boolean

}
