/*
 * Callback tied to one flag; the store passes it that flag's freshly read value.
 */
package app.featureflags

abstract class FeatureFlagListener<T>(
  val featureFlag: FeatureFlag<out T>
) {
  abstract fun onChanged(newValue: T)
}
