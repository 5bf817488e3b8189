package app.featureflags

interface FeatureFlagStore {
  /**
   * Returns the stored value, or the flag's default when none is usable.
   */
  fun <T> getValue(feature: FeatureFlag<out T>): T
  fun <T> addListener(featureFlagListener: FeatureFlagListener<T>)
  fun <T> removeListener(featureFlagListener: FeatureFlagListener<T>)
}
