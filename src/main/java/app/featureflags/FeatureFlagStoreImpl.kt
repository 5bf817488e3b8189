/*
 * Reads flags from SharedPreferences and relays preference changes to flag listeners. Each added
 * listener is wrapped in a preference change listener that is registered and kept in a map, so
 * removeListener can unregister that same wrapper; removing an unknown listener does nothing.
 */
package app.featureflags

import android.content.SharedPreferences
import app.featureflags.FeatureFlag.Enumeration
import app.featureflags.FeatureFlag.Toggle

class FeatureFlagStoreImpl(
  private val preferences: SharedPreferences
) : FeatureFlagStore {

  private val listeners: MutableMap<FeatureFlagListener<*>, SharedPreferences.OnSharedPreferenceChangeListener> = mutableMapOf()

  override fun <T> addListener(featureFlagListener: FeatureFlagListener<T>) {
    val listener = object: SharedPreferences.OnSharedPreferenceChangeListener {
      override fun onSharedPreferenceChanged(preferences: SharedPreferences?, s: String?) {
        // Only this flag's key triggers a callback, and the value is reread so defaults still
        // apply.
        if (s == featureFlagListener.featureFlag.key) {
          featureFlagListener.onChanged(getValue(feature = featureFlagListener.featureFlag))
        }
      }
    }
    preferences.registerOnSharedPreferenceChangeListener(listener)
    listeners[featureFlagListener] = listener
  }

  override fun <T> getValue(feature: FeatureFlag<out T>): T {
    @Suppress("UNCHECKED_CAST")
    return when (feature) {
      is Enumeration<*> -> {
        // The stored string is matched against each value's key; a missing or unmatched string
        // yields the default.
        feature.featureSealedEnum.values().find { it.key == preferences.getString(feature.key, null) } ?: feature.defaultValue
      }
      is Toggle -> preferences.getBoolean(feature.key, feature.defaultValue)
    } as T
  }

  override fun <T> removeListener(featureFlagListener: FeatureFlagListener<T>) {
    val listener = listeners.remove(featureFlagListener)
    if (listener != null) {
      preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
  }

}
