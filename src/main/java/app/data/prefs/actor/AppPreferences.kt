/*
 * Builds the app's three stored values on one DefaultSharedPreferencesManager whose coroutine
 * scope runs on the IO dispatcher. Each property registers its own key as it is constructed. The
 * init block then launches PreferencesInitializer in that scope. It may clear stored data,
 * depending on feature flags, and then initializes every registered preference.
 */
package app.data.prefs.actor

import android.content.SharedPreferences
import app.coroutines.DispatcherProvider
import app.featureflags.FeatureFlagStore
import com.fenralio.parent.model.disk.TokensDiskJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** Implements preferences that the app uses. */
class AppPreferences(
    dispatchers: DispatcherProvider,
    sharedPreferences: SharedPreferences,
    featureFlagManager: FeatureFlagStore,
    diskJson: Json
) : PreferenceStore {

    private val preferencesManager: DefaultSharedPreferencesManager = CoroutineScope(
        dispatchers.getIoDispatcher()
    ).let {
        DefaultSharedPreferencesManager(
            scope = it,
            sharedPreferences = sharedPreferences,
            diskJson = diskJson,
            featureFlagManager = featureFlagManager
        )
    }

    override val parentId = preferencesManager.createStringPreference(key = "parentId", default = null)

    override val tokens = preferencesManager.createSerializablePreference(
        key = "tokens",
        default = TokensDiskJson(emptyList()),
        serializer = TokensDiskJson.serializer()
    )

    /**
     * The key "hasOnboarded" is also removed by name in PreferencesInitializer, so renaming it
     * here needs the same change there.
     */
    override val onboarded = preferencesManager.createBooleanPreference(
        key = "hasOnboarded",
        default = false
    )

    /**
     * This block runs after the property initializers above, so all three preferences are already
     * in preferencesByKey. The launch returns at once.
     */
    init {
        // Initialize data on disk.
        preferencesManager.scope.launch { PreferencesInitializer(preferencesManager).run() }
    }

}
