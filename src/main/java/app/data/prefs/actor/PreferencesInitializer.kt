package app.data.prefs.actor

import app.data.model.FeatureFlag.ClearOnboardingFlag
import app.data.model.FeatureFlag.ClearStoredDataFlag
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/** Perform all initialization operations on the preferences. */
internal class PreferencesInitializer(
    private val manager: DefaultSharedPreferencesManager
) {

    /** Run all initialization work for the preferences. */
    suspend fun run() {
        // Clear all stored data if the flag is set.
        if (manager.featureFlagManager.getValue(ClearStoredDataFlag)) {
            // Clearing runs before the onboarding removal and before any preference initializes,
            // so initialization sees an empty file.
            manager.sharedPreferences.edit().apply {
                clear()
                commit()
            }
        }

        // Clear onboarding flag.
        if (manager.featureFlagManager.getValue(ClearOnboardingFlag)) {
            manager.sharedPreferences.edit().apply {
                // This must match the key AppPreferences uses for onboarded.
                remove("hasOnboarded")
                commit()
            }
        }

        // Run the initialization of all preferences concurrently.
        manager.preferencesByKey.values.toList().asFlow().flatMapMerge {
            flow { emit(it.initialize()) }
        }.collect()
    }

}
