/*
 * Models a stored flag as either a boolean toggle or a choice among keyed values, each with its
 * preference key and default.
 */
package app.featureflags

import app.util.ordering.OrdinalOrdering

sealed class FeatureFlag<out T> {
  abstract val key: String

  data class Toggle(
    override val key: String,
    val featureName: String,
    val defaultValue: Boolean
  ) : FeatureFlag<Boolean>()

  data class Enumeration<F : KeyedFeature>(
    override val key: String,
    val featureName: String,
    val defaultValue: F,
    val featureSealedEnum: OrdinalOrdering<F>,
  ) : FeatureFlag<F>()
}
