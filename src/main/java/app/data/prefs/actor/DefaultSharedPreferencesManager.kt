/*
 * Turns SharedPreferences keys into Preference objects. Each create function wraps a getter and
 * setter for one key and passes them to createPreference. That function builds a SharedPreference
 * bound to the single read/write actor created in scope and records it by key. The
 * preferencesByKey map is how PreferencesInitializer reaches every preference later.
 */
package app.data.prefs.actor

import android.content.SharedPreferences
import app.data.prefs.actor.ReadWriteActor.ReadWriteActorFactory
import app.featureflags.FeatureFlagStore
import app.util.recordException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/** Helper for creating preferences backed by [sharedPreferences]. */
class DefaultSharedPreferencesManager internal constructor(
    val scope: CoroutineScope,
    internal val sharedPreferences: SharedPreferences,
    private val diskJson: Json,
    internal val featureFlagManager: FeatureFlagStore
) {

    private val changes = createActor(
        scope = scope, factory = ReadWriteActorFactory
    )
    /**
     * Written only by createPreference, one entry per key.
     */
    internal val preferencesByKey = mutableMapOf<String, SharedPreference<*>>()

    /** Create a preference of [Boolean]. */
    fun createBooleanPreference(
        key: String,
        default: Boolean
    ) = createPreference(
        key = key,
        getter = { sharedPreferences.getBoolean(key, default) },
        setter = {
            sharedPreferences.edit().apply {
                putBoolean(key, it)
                // commit() writes synchronously rather than queueing like apply(), so the value is
                // stored when the setter returns; its boolean result is ignored.
                commit()
            }
        }
    )

    /** Create a preference of [String]. */
    fun createStringPreference(
        key: String,
        default: String?
    ) = createPreference(
        key = key,
        getter = { sharedPreferences.getString(key, default) },
        setter = {
            sharedPreferences.edit().apply {
                putString(key, it)
                commit()
            }
        }
    )


    /** Create a preference for serializable objects. */
    fun <T> createSerializablePreference(
        key: String,
        default: T,
        serializer: KSerializer<T>
    ) = createPreference(
        key = key,
        getter = {
            val string = sharedPreferences.getString(key, null)
            if (string == null) {
                // A missing string means the key was never written or was cleared, so the default
                // is returned without decoding.
                default
            } else {
                try {
                    diskJson.decodeFromString(serializer, string)
                } catch (e: SerializationException) {
                    // Undecodable JSON is reported and treated like a missing value. The bad
                    // string stays stored until the next set overwrites it.
                    e.recordException()
                    default
                }
            }
        },
        setter = { item ->
            sharedPreferences.edit().apply {
                putString(key, diskJson.encodeToString(serializer, item))
                commit()
            }
        }
    )

    /** Create and register a preference. */
    private fun <T> createPreference(
        key: String,
        getter: suspend () -> T,
        setter: suspend (T) -> Unit
    ): Preference<T> = if (key in preferencesByKey)
        /**
         * Two preferences on one key would overwrite each other's values. For example, creating
         * "tokens" twice throws on the second call.
         */
        throw IllegalArgumentException("Multiple preferences backed by the same key!")
    else SharedPreference(
        readWriteActor = changes,
        getter = getter,
        setter = setter
    ).also {
        preferencesByKey[key] = it
    }

}
