package app.featureflags

interface FeatureFlagStore {
  /**
   * Returns the stored value, or the flag's default when none is usable.
   */
  fun <T> getValue(feature: FeatureFlag<out T>): T

  /**
   * Reads an app flag through the setting it wraps.
   */
  fun <T> getValue(flag: app.data.model.FeatureFlag<T>): T = getValue(flag.setting)
  fun <T> addListener(featureFlagListener: FeatureFlagListener<T>)
  fun <T> removeListener(featureFlagListener: FeatureFlagListener<T>)
}
